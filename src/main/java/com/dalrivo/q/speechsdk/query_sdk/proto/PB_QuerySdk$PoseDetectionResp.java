/*
 * Carries a pose-detection reply: a pose number, a score and the common BaseResp under tag 255.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$PoseDetectionResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Stored as a plain int, not as PoseType. PoseType.findByValue gives null for any number
     * outside 0 to 6.
     */
    @RpcFieldTag(id = 1)
    public int pose;
    @RpcFieldTag(id = 2)
    public double score;

    public PB_QuerySdk$PoseDetectionResp() {
    }
}
