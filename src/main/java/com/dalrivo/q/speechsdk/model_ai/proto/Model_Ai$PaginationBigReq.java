/*
 * Holds two ints, lastId (JSON "last_id", tag 1) and limit (tag 2). Because both are primitives,
 * an absent value reads as 0 and cannot be told apart from an explicit zero.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai$PaginationBigReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @SerializedName("last_id")
    public int lastId;

    @RpcFieldTag(id = 2)
    public int limit;

}
