package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The fields that the search callers read (SearchResponseUtils, SearchRequestExtras ...); the tags
 * follow their order.
 */
@RpcKeep
public final class Pb_SEARCH_SDK$ImageSearchResult implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public List<Pb_SEARCH_SDK$ImageSearchPage> pages;

    @RpcFieldTag(id = 2)
    public List<Pb_SEARCH_SDK$ServerImageAlgorithmInfo> imageAlgorithmInfo;

    @RpcFieldTag(id = 3)
    public Map<String, String> extra;

    @RpcFieldTag(id = 4)
    public long searchId;
}
