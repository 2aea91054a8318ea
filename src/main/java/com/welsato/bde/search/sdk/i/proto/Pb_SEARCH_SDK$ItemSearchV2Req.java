package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The fields and tags of the same message in com/welsato/search/sdk/i/proto/Pb_SEARCH_SDK.java
 * (the search callers name it here, as a top-level class).
 */
@RpcKeep
public final class Pb_SEARCH_SDK$ItemSearchV2Req implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<Pb_SEARCH_SDK$ImageSearchPoint> relativePoints;

    @RpcFieldTag(id = 7)
    public String requestId;

    @RpcFieldTag(id = 8)
    public Pb_SEARCH_SDK$SDKInfo sdkInfo;

    /**
     * Ids 1..5 and 255 are declared after ids 6..8. The ids, not the declaration order, keep
     * each field distinct.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public int bizId;

    @RpcFieldTag(id = 2)
    public long searchId;

    @RpcFieldTag(id = 3)
    public String image;

    /**
     * Like Pb_SEARCH_SDK$ItemSearchReq, this class maps points to the JSON key "Points". relativePoints at
     * id 6 keeps its own field name as its key.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("Points")
    public List<Pb_SEARCH_SDK$ImageSearchPoint> points;

    @RpcFieldTag(id = 5)
    public int rotateType;

    @RpcFieldTag(id = 9)
    public Map<String, String> extra;
}
