package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A matrix item of a sub-item: the fields that its callers read (SearchResultTracker); the tags
 * are those of the same message in com/welsato/search/sdk/i/proto/Pb_SEARCH_SDK.java.
 */
@RpcKeep
public final class Pb_SEARCH_SDK$Item implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 3)
    public Pb_SEARCH_SDK$ItemBundler bundler;
}
