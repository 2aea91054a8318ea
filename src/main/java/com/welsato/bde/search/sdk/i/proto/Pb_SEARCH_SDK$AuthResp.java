package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import java.io.Serializable;

/**
 * The fields and tags of the same message in com/welsato/search/sdk/i/proto/Pb_SEARCH_SDK.java
 * (the search callers name it here, as a top-level class).
 */
@RpcKeep
public final class Pb_SEARCH_SDK$AuthResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String auth;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
