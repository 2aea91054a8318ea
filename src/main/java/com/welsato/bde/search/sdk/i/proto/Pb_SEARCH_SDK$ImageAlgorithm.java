package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;

/**
 * The fields and tags of the same message in com/welsato/search/sdk/i/proto/Pb_SEARCH_SDK.java
 * (the search callers name it here, as a top-level class).
 */
@RpcKeep
public final class Pb_SEARCH_SDK$ImageAlgorithm implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int algorithm;

    /**
     * algorithm (id 1) and algorithmType (id 4) are separate int fields. Writing one leaves
     * the other unchanged.
     */
    @RpcFieldTag(id = 4)
    public int algorithmType;

    @RpcFieldTag(id = 3)
    public String data;

    @RpcFieldTag(id = 2)
    public String version;
}
