/*
 * Asks for one page of results by page number and page size. Both are ints that default to 0 when
 * unset.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$PaginationReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * The code here does not show whether pages count from 0 or 1. An unset pageNo is 0.
     */
    @RpcFieldTag(id = 1)
    @SerializedName("page_no")
    public int pageNo;
    @RpcFieldTag(id = 2)
    @SerializedName("page_size")
    public int pageSize;

    public PB_QuerySdk$PaginationReq() {
    }
}
