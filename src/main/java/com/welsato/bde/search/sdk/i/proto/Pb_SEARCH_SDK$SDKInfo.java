package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

/**
 * What a search request says about the search SDK that sends it. Only the fields that callers set
 * are here; the tags follow their order.
 */
@RpcKeep
public final class Pb_SEARCH_SDK$SDKInfo implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public String sdkVersion;
    @RpcFieldTag(
            id = 2
    )
    public int devicePlatform;
    @RpcFieldTag(
            id = 3
    )
    public Map<String, String> searchMetaInfo;

    public Pb_SEARCH_SDK$SDKInfo() {
    }
}
