/*
 * Holds a page number and a page size as ints under the snake_case JSON keys "page_no" and
 * "page_size". Being primitives, unset values read as 0 rather than null.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai$PaginationSmallReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @SerializedName("page_no")
    public int pageNo;

    @RpcFieldTag(id = 2)
    @SerializedName("page_size")
    public int pageSize;

}
