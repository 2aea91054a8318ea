/*
 * Holds one int, lastId, under the same JSON key "last_id" and tag 1 as PaginationBigReq.lastId.
 * It reads as 0 when unset.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai$PaginationBigResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @SerializedName("last_id")
    public int lastId;

}
