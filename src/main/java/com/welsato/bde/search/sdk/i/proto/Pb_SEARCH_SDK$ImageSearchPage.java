package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The fields that the search callers read (SearchResponseUtils, SearchRequestExtras ...); the tags
 * are those of the same message in com/welsato/search/sdk/i/proto/Pb_SEARCH_SDK.java. The status is a SearchStatus value.
 */
@RpcKeep
public final class Pb_SEARCH_SDK$ImageSearchPage implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 6)
    public String image;

    @RpcFieldTag(id = 3)
    public int status;

    @RpcFieldTag(id = 8, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("itemV2s")
    public List<Pb_SEARCH_SDK$ImageSearchItemV2> itemV2S;

    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<Pb_SEARCH_SDK$ImageSearchItem> items;

    @RpcFieldTag(id = 7)
    public Map<String, String> extra;
}
