/*
 * Request message carrying the base request header plus two long identifiers, tutorRoomId and
 * tutorRoomSeq; the caller fills the public fields directly, and the class does no validation.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$AckAnswerReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * Tag ids 1 and 2 are the wire field numbers and must match the peer's schema; an unset long
     * stays 0 by Java default.
     */
    @RpcFieldTag(
            id = 1
    )
    public long tutorRoomId;

    @RpcFieldTag(
            id = 2
    )
    public long tutorRoomSeq;

    public PB_STUDY_ROOM$AckAnswerReq() {
    }

}
