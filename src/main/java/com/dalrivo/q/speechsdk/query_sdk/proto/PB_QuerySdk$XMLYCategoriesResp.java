/*
 * Holds a category list and the common BaseResp at tag 255.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$XMLYCategoriesResp implements Serializable {
    public static final long serialVersionUID = 0;

    /**
     * Is marked REPEATED, so each element goes under tag 1. When the key is missing, Gson leaves
     * the list null, so check for null before iterating.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_QuerySdk$XMLYCategories> categories;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
