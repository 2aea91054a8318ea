/*
 * Response mapping Long keys to correction info packs, plus the shared base response at tag 255,
 * which Gson names "BaseResp".
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$CorrectInfoPack;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Learning_In$CorrectQuizCommResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Starts as null in a new object, so iterating it needs a null check.
     */
    @RpcFieldTag(id = 1)
    public Map<Long, Model_Practice$CorrectInfoPack> results;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
