/*
 * Asks for user details by id. userIds is a repeated list of boxed Long at tag 1, so it stays null
 * when unset and its entries can themselves be null. Base parameters sit at tag 255.
 */
package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ehs_StudyRoom$GetRoomOnlineUserReq implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 查询的用户id列表
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Long> userIds;
    /**
     * 通用参数
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

}
