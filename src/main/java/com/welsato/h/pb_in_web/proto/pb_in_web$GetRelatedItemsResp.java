/*
 * Returns a list of web items plus hasMore and newCursor, alongside the shared base header.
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
public final class pb_in_web$GetRelatedItemsResp implements Serializable {
    
    public static final long serialVersionUID = 0L;
    
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    /**
     * Same tag layout as GetNewestItemsResp: items 1, hasMore 2, newCursor 3.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_In_Web$WebItem> items;
    @RpcFieldTag(id = 2)
    public boolean hasMore;
    @RpcFieldTag(id = 3)
    public long newCursor;
}
