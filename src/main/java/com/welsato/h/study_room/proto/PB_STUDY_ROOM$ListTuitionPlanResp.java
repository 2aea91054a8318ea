/*
 * Response carrying only a repeated list of TuitionPlan entries and the base response at id 255;
 * it has no total or paging field.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TuitionPlan;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$ListTuitionPlanResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Java leaves this list null until it is assigned.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Room$TuitionPlan> plans;
    @RpcFieldTag(id = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base$BaseResp baseResp;
}
