/*
 * Response message returning a tutor room id, a reuse count and a token string with the base
 * response header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$DoAnswerResp implements Serializable {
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
    public long tutorRoomReuseTimes;

    /**
     * token is the only reference-typed payload field here, so it alone can be null; the two longs
     * default to 0.
     */
    @RpcFieldTag(
            id = 3
    )
    public String token;

    public PB_STUDY_ROOM$DoAnswerResp() {
    }

}
