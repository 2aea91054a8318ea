/*
 * Returns one page of web items together with hasMore, newCursor and a total item count, all
 * alongside the shared base header.
 */
package com.welsato.h.pb_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_in_web.proto.Model_In_Web$WebItem;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class pb_in_web$GetMoreItemResp implements Serializable {
    
    public static final long serialVersionUID = 0L;
    
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    /**
     * The tag order here (hasMore 1, newCursor 2, items 3) differs from GetNewestItemsResp and
     * GetRelatedItemsResp, where items is tag 1, so tags cannot be copied between them.
     */
    @RpcFieldTag(id = 1)
    public boolean hasMore;
    @RpcFieldTag(id = 2)
    public long newCursor;
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_In_Web$WebItem> items;
    /**
     * An int count separate from items, so it need not equal items.size(); it defaults to 0 when
     * absent.
     */
    @RpcFieldTag(id = 4)
    public int allItemsCount;
}
