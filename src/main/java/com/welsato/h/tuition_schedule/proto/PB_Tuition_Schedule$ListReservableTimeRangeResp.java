/*
 * Response with a duration kind as an int at tag 1 and a repeated list of shared time range
 * objects at tag 2, plus the base response.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_comm.proto.Model_Common$TimeRange;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Schedule$ListReservableTimeRangeResp implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * A single int sent once for the whole response, not per range in the list.
     */
    @RpcFieldTag(id = 0x1)
    public int durationType;
    
    @RpcFieldTag(id = 0x2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Common$TimeRange> ranges;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
