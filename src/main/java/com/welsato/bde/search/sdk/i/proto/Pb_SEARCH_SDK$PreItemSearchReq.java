package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import java.io.Serializable;
import java.util.List;

/**
 * The fields and tags of the same message in com/welsato/search/sdk/i/proto/Pb_SEARCH_SDK.java
 * (the search callers name it here, as a top-level class).
 */
@RpcKeep
public final class Pb_SEARCH_SDK$PreItemSearchReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 3)
    public Pb_SEARCH_SDK$ImagePreProcessAlgorithmInfo algorithmInfo;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public int bizId;

    @RpcFieldTag(id = 2)
    public String image;

    /**
     * A list here, as ImageSearchRepository.runPreItemSearch fills it (one info per algorithm result).
     */
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<Pb_SEARCH_SDK$ClientImageAlgorithmInfo> imageAlgorithmInfo;

    @RpcFieldTag(id = 4)
    public String requestId;

    @RpcFieldTag(id = 5)
    public Pb_SEARCH_SDK$SDKInfo sdkInfo;
}
