package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * The fields that the search callers read (SearchResponseUtils, SearchRequestExtras ...); the tags
 * follow their order.
 */
@RpcKeep
public final class Pb_SEARCH_SDK$PageSearchResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Pb_SEARCH_SDK$ImageSearchCommResp result;

    @RpcFieldTag(id = 2)
    public PB_Base$BaseResp baseResp;
}
