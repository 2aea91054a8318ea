/*
 * Holds one lesson entry: title, two URL strings, an item type kept as a raw int, and an item id.
 * The RPC layer matches them by tag ids 1 to 5.
 */
package com.welsato.h.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Ugc$LessonItem implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String title;

    @RpcFieldTag(id = 2)
    public String url;

    @RpcFieldTag(id = 3)
    public String imageUrl;

    @RpcFieldTag(id = 4)
    public int itemType;

    @RpcFieldTag(id = 5)
    public long itemId;
}
