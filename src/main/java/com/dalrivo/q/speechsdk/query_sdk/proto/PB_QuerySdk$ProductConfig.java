/*
 * Holds a default Config next to a map of Config values keyed by a long. The key has the same type
 * as ProductInfo.productId.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_QuerySdk$ProductConfig implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    @SerializedName("default_config")
    public PB_QuerySdk$Config defaultConfig;
    /**
     * Map keys are boxed Long values. The map is null until assigned, and has no REPEATED label.
     */
    @RpcFieldTag(id = 2)
    @SerializedName("product_config")
    public Map<Long, PB_QuerySdk$Config> productConfig;

    public PB_QuerySdk$ProductConfig() {
    }
}
