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
public final class Pb_SEARCH_SDK$PageSearchReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 5)
    public Pb_SEARCH_SDK$ImagePreProcessAlgorithmInfo algorithmInfo;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public int bizId;

    @RpcFieldTag(id = 3)
    public Map<String, String> extra;

    /**
     * Here imageAlgorithmInfo is a repeated list, while Pb_SEARCH_SDK$FingerSearchReq and Pb_SEARCH_SDK$PreItemSearchReq
     * hold a single Pb_SEARCH_SDK$ClientImageAlgorithmInfo under the same name at id 6.
     */
    @RpcFieldTag(id = 7, tag = RpcFieldTag.Label.REPEATED)
    public List<Pb_SEARCH_SDK$ClientImageAlgorithmInfo> imageAlgorithmInfo;

    /**
     * This request carries a list of images, while the other search requests carry one image
     * string.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<String> images;

    @RpcFieldTag(id = 4)
    public String requestId;

    @RpcFieldTag(id = 6)
    public Pb_SEARCH_SDK$SDKInfo sdkInfo;
}
