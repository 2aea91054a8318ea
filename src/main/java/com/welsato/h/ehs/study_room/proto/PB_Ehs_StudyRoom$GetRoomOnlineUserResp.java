/*
 * Returns a repeated list of LiteUserInfo at tag 1 alongside the base response at 255. Nothing
 * here ties an entry's position to a position in GetRoomOnlineUserReq.userIds.
 */
package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$LiteUserInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ehs_StudyRoom$GetRoomOnlineUserResp implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 用户信息列表
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_User$LiteUserInfo> userList;
    /**
     * 通用应答
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

}
