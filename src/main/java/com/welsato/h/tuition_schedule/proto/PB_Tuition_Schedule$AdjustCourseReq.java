/*
 * Request to move one course, picked by its ID, to a new start time. The base request rides at tag
 * 0xFF.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Schedule$AdjustCourseReq implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Tags 1 and 2 are wire field numbers, and changing them breaks compatibility with the peer.
     */
    @RpcFieldTag(id = 0x1)
    public long courseID;

    @RpcFieldTag(id = 0x2)
    public long startTimeMsec;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

}
