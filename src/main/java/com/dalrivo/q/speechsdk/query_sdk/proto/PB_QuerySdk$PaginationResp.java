/*
 * Reports pagination back as the current page and the total page count. Both are ints with a
 * default of 0.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$PaginationResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    @SerializedName("current_page")
    public int currentPage;
    /**
     * When this value is 0, an unset field and a true count of zero pages look the same.
     */
    @RpcFieldTag(id = 2)
    @SerializedName("total_page")
    public int totalPage;

    public PB_QuerySdk$PaginationResp() {
    }
}
