/*
 * Request message naming the study room to join by id, plus the shared base header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$JoinStudyRoomReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * studyRoomId is a primitive long, so an unset id reads as 0, not null.
     */
    @RpcFieldTag(id = 1)
    public long studyRoomId;

    /**
     * Gson maps this field to the JSON key "BaseReq".
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
