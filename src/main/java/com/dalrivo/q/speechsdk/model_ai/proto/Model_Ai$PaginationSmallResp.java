/*
 * Holds currentPage and totalNumber as ints, under JSON keys "current_page" and "total_number".
 * PoemList embeds this type as its pagination field at tag 4.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai$PaginationSmallResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @SerializedName("current_page")
    public int currentPage;

    @RpcFieldTag(id = 2)
    @SerializedName("total_number")
    public int totalNumber;

}
