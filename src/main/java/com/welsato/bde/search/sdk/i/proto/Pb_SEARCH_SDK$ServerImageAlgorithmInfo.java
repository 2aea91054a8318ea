package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;
import java.util.List;

/**
 * The fields and tags of the same message in com/welsato/search/sdk/i/proto/Pb_SEARCH_SDK.java
 * (the search callers name it here, as a top-level class).
 */
@RpcKeep
public final class Pb_SEARCH_SDK$ServerImageAlgorithmInfo implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<Pb_SEARCH_SDK$ImageAlgorithm> algorithmList;

    @RpcFieldTag(id = 5)
    public String image;

    @RpcFieldTag(id = 3)
    public boolean imageUpdated;

    @RpcFieldTag(id = 1)
    public long searchId;

    @RpcFieldTag(id = 2)
    public long searchPageId;
}
