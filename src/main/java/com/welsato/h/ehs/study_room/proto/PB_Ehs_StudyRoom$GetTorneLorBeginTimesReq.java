/*
 * Asks for begin times of several users in one room. userIds is a repeated list of boxed Long at
 * tag 1, and roomId is a single long at tag 2 that applies to every listed id. Base parameters sit
 * at tag 255.
 */
package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ehs_StudyRoom$GetTorneLorBeginTimesReq implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 用户id
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Long> userIds;
    /**
     * 房间id
     */
    @RpcFieldTag(
            id = 2
    )
    public long roomId;
    /**
     * 通用请求
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

}
