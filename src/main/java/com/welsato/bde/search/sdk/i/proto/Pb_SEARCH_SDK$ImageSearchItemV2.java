/*
 * Holds one search item as decoded from an RPC reply: each public field is matched to the wire by
 * its RpcFieldTag id, not by its position, so the ids here are out of order and must stay unique
 * and unchanged.
 */
package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * The fields that the search callers read (SearchResponseUtils, SearchRequestExtras ...); the tags
 * are those of the same message in com/welsato/search/sdk/i/proto/Pb_SEARCH_SDK.java.
 */
@RpcKeep
public final class Pb_SEARCH_SDK$ImageSearchItemV2 implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Like the lists at ids 11 and 6, this may be null or empty when the reply carries none.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<Pb_SEARCH_SDK$BasicBox> box;

    @RpcFieldTag(id = 13)
    public boolean display;

    @RpcFieldTag(id = 11, tag = RpcFieldTag.Label.REPEATED)
    public List<Pb_SEARCH_SDK$RenderBoxInfo> renderBoxList;

    @RpcFieldTag(id = 1)
    public long searchId;

    @RpcFieldTag(id = 3)
    public long searchItemId;

    /**
     * A plain int, so it reads 0 when absent.
     */
    @RpcFieldTag(id = 12)
    public int correctResult;

    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<Pb_SEARCH_SDK$SubSearchItem> subItems;
}
