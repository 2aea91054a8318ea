/*
 * Records one pose statistic as an error code, a type and a score. Numeric defaults are 0 and 0.0.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$PoseStatisticsInfo implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    @SerializedName("error_code")
    public int errorCode;
    @RpcFieldTag(id = 3)
    public double score;
    /**
     * A plain int with no SerializedName. Nothing shown ties it to the PoseType enum.
     */
    @RpcFieldTag(id = 2)
    public int type;

    public PB_QuerySdk$PoseStatisticsInfo() {
    }
}
