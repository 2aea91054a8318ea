package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * The client's algorithm results sent with a search (app.request.ImageSearchRepository); the tag is
 * that of the same message in com/welsato/search/sdk/i/proto/Pb_SEARCH_SDK.java.
 */
@RpcKeep
public final class Pb_SEARCH_SDK$ClientImageAlgorithmInfo implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Pb_SEARCH_SDK$ImageAlgorithm> algorithmList;
}
