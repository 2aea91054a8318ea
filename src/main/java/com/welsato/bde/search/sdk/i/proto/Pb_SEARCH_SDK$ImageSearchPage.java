package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The fields that the search callers read (SearchResponseUtils, SearchRequestExtras ...); the tags
 * follow their order. The status is a SearchStatus value.
 */
@RpcKeep
public final class Pb_SEARCH_SDK$ImageSearchPage implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String image;

    @RpcFieldTag(id = 2)
    public int status;

    @RpcFieldTag(id = 3)
    public List<Pb_SEARCH_SDK$ImageSearchItemV2> itemV2S;

    @RpcFieldTag(id = 4)
    public List<Pb_SEARCH_SDK$ImageSearchItem> items;

    @RpcFieldTag(id = 5)
    public Map<String, String> extra;
}
