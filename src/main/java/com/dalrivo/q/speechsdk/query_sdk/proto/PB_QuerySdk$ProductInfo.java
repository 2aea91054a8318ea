/*
 * Identifies a product by a long id and a business-type string.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$ProductInfo implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 3)
    @SerializedName("business_type")
    public String businessType;
    /**
     * A primitive long that defaults to 0, so an unset id reads as product 0.
     */
    @RpcFieldTag(id = 1)
    @SerializedName("product_id")
    public long productId;

    public PB_QuerySdk$ProductInfo() {
    }
}
