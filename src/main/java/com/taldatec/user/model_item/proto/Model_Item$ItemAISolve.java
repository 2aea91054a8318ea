/*
 * AI solve data for an item: fullUrl, payload and content strings, an int aiSolveType and a long
 * secondItemType, tagged 1 to 5.
 */
package com.taldatec.user.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Item$ItemAISolve implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String fullUrl;

    @RpcFieldTag(id = 2)
    public String payload;

    @RpcFieldTag(id = 3)
    public String content;

    @RpcFieldTag(id = 4)
    public int aiSolveType;

    @RpcFieldTag(id = 5)
    public long secondItemType;
}
