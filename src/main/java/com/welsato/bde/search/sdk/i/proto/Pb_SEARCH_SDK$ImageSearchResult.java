package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The fields that the search callers read (SearchResponseUtils, SearchRequestExtras ...); the tags
 * are those of the same message in com/welsato/search/sdk/i/proto/Pb_SEARCH_SDK.java.
 */
@RpcKeep
public final class Pb_SEARCH_SDK$ImageSearchResult implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Pb_SEARCH_SDK$ImageSearchPage> pages;

    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<Pb_SEARCH_SDK$ServerImageAlgorithmInfo> imageAlgorithmInfo;

    @RpcFieldTag(id = 3)
    public Map<String, String> extra;

    @RpcFieldTag(id = 1)
    public long searchId;
}
