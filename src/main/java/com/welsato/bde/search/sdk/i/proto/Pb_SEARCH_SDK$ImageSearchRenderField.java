package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * One rendered field of a solved item: the fields that its callers read (SearchResultTracker);
 * the tags are those of the same message in com/welsato/search/sdk/i/proto/Pb_SEARCH_SDK.java.
 */
@RpcKeep
public final class Pb_SEARCH_SDK$ImageSearchRenderField implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<String> tags;
}
