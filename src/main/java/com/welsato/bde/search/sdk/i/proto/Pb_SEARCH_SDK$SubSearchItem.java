package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * One sub-item of a search item: the fields that its callers read (QuestionItemViewModel,
 * SearchResultTracker); the tags are those of the same message in
 * com/welsato/search/sdk/i/proto/Pb_SEARCH_SDK.java.
 */
@RpcKeep
public final class Pb_SEARCH_SDK$SubSearchItem implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int subItemType;

    @RpcFieldTag(id = 2)
    public Pb_SEARCH_SDK$Item matrixItem;

    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Pb_SEARCH_SDK$SolveItem> solveItems;
}
