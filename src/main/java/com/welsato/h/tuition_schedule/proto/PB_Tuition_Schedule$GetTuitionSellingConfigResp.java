/*
 * Response returning selling configuration as two separate lists: renewal configs at tag 1 and
 * selling page configs at tag 2. The base response sits at tag 0xFF.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_schedule.proto.Model_Tuition_Schedule$TuitionScheduleRenewalConfig;
import com.welsato.h.model_tuition_schedule.proto.Model_Tuition_Schedule$TuitionSellingPageConfig;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Schedule$GetTuitionSellingConfigResp implements Serializable {
    public static final long serialVersionUID = 0L;
    
    /**
     * Each list has its own tag, so the two are decoded independently and their lengths need not
     * match. Keep the tags distinct when adding fields.
     */
    @RpcFieldTag(id = 0x1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tuition_Schedule$TuitionScheduleRenewalConfig> renewalConfigs;
    
    @RpcFieldTag(id = 0x2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tuition_Schedule$TuitionSellingPageConfig> sellingPageConfigs;
    
    @RpcFieldTag(id = 0xFF)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
