/*
 * Response message pairing the base response header with a tutor room id, a sequence and a
 * remaining count, all held in public fields.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$AckAnswerResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(
            id = 1
    )
    public long tutorRoomId;

    @RpcFieldTag(
            id = 2
    )
    public long tutorRoomSeq;

    /**
     * remainingTimes uses wire id 3; when the reply does not set it, it remains 0, which cannot be
     * told apart from a real zero.
     */
    @RpcFieldTag(
            id = 3
    )
    public long remainingTimes;

    public PB_STUDY_ROOM$AckAnswerResp() {
    }

}
