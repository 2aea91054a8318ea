/*
 * Request for a room token: a lecture id, a fromUserId and an invitedToken string at tags 1 to 3,
 * a repeated list of Integer values at tag 4, and base parameters at 255. Unset longs read as 0
 * and an unset string or list as null, so a fromUserId of 0 cannot be told apart from one never
 * set.
 */
package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ehs_StudyRoom$GetRoomTokenReq implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 课程Id
     */
    @RpcFieldTag(
            id = 1
    )
    public long lectureId;
    /**
     * 从哪里来
     */
    @RpcFieldTag(
            id = 2
    )
    public long fromUserId;
    /**
     * 邀请token
     */
    @RpcFieldTag(
            id = 3
    )
    public String invitedToken;
    /**
     * 用户的能力
     */
    @RpcFieldTag(
            id = 4,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> capabilityList;
    /**
     * 通用参数
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

}
