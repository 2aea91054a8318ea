/*
 * Response message returning a single plan id alongside the base response header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$AddTuitionPlanResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * The header uses id 255, well above the payload id 1, and Gson maps it from the JSON key
     * "BaseResp" rather than the field name.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(
            id = 1
    )
    public long planId;

    public PB_STUDY_ROOM$AddTuitionPlanResp() {
    }

}
