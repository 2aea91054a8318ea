/*
 * Response to the chance query. The available field is written to JSON as Available, so renaming
 * the Java field leaves the JSON key unchanged. The header rides in tag 255.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$GetActivityChanceResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    @SerializedName("Available")
    public int available;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
