/*
 * Response message returning one long count, remainingTimes, with the base response header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$AskingAnswerStudentInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Held as a long, so values beyond int range fit; an absent value leaves the default 0.
     */
    @RpcFieldTag(
            id = 1
    )
    public long remainingTimes;

    public PB_STUDY_ROOM$AskingAnswerStudentInfoResp() {
    }

}
