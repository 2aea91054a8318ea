/*
 * Response to course generation. It holds a repeated list of conflict dates as Long values, plus
 * the base response.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Schedule$GenTuitionCoursesResp implements Serializable {

    public static final long serialVersionUID = 0L;
    
    /**
     * Marked REPEATED so it travels as a list. Generics force boxed Long elements, so unboxing a
     * null entry would throw.
     */
    @RpcFieldTag(id = 0x1, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> conflictDatesMsec;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
