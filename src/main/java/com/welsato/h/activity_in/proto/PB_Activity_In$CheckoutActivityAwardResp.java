/*
 * Response to the award checkout, returning the resource as a JSON string, an int task index and
 * the BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$CheckoutActivityAwardResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * A String holding JSON, so nothing in this class parses it into typed fields.
     */
    @RpcFieldTag(
            id = 1
    )
    public String learnResourceJson;
    @RpcFieldTag(
            id = 2
    )
    public int activityTaskIndex;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$CheckoutActivityAwardResp() {
    }
}
