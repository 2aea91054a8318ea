/*
 * Reply to the tutoring request: the tutor room id, its reuse count and a token string.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$TutorResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName(
            value = "BaseResp"
    )
    public PB_Base$BaseResp baseResp;
    /**
     * Both longs default to 0 when absent, so a zero reuse count cannot be told apart from a
     * missing one.
     */
    @RpcFieldTag(
            id = 1
    )
    public long tutorRoomId;
    @RpcFieldTag(
            id = 2
    )
    public long tutorRoomReuseTimes;
    /**
     * Null when absent; Gson uses token as its key.
     */
    @RpcFieldTag(
            id = 3
    )
    public String token;
}
