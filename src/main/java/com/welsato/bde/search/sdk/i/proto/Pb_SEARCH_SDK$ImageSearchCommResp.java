package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;
import java.util.Map;

/**
 * The fields and tags of the same message in com/welsato/search/sdk/i/proto/Pb_SEARCH_SDK.java
 * (the search callers name it here, as a top-level class).
 */
@RpcKeep
public final class Pb_SEARCH_SDK$ImageSearchCommResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 4)
    public int code;

    @RpcFieldTag(id = 3)
    public Map<String, String> extra;

    @RpcFieldTag(id = 6)
    public boolean imgUpdated;

    @RpcFieldTag(id = 5)
    public String msg;

    @RpcFieldTag(id = 2)
    public Pb_SEARCH_SDK$ImageSearchResult result;

    /**
     * A plain int. A value outside 0..3 gives null from Pb_SEARCH_SDK$RotateAngleType.findByValue.
     */
    @RpcFieldTag(id = 7)
    public int rotateAngleType;

    @RpcFieldTag(id = 1)
    public long searchId;
}
