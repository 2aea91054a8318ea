/*
 * Marks a span with startPos (tag 1, JSON "start_pos") and endPos (tag 2, JSON "end_pos"). Both
 * are ints that read as 0 when absent.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai$WordPosition implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 2)
    @SerializedName("end_pos")
    public int endPos;

    @RpcFieldTag(id = 1)
    @SerializedName("start_pos")
    public int startPos;

}
