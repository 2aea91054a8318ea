/*
 * AI-solve data attached to an item through Model_Item$Item.aiSolve: three strings, an int type
 * code and a long secondItemType. secondItemType is a long while Item.itemType is an int.
 */
package com.dalrivo.q.speechsdk.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Item$ItemAISolve implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 4)
    public int aiSolveType;
    @RpcFieldTag(id = 3)
    public String content;
    @RpcFieldTag(id = 1)
    public String fullUrl;
    @RpcFieldTag(id = 2)
    public String payload;
    @RpcFieldTag(id = 5)
    public long secondItemType;
}
