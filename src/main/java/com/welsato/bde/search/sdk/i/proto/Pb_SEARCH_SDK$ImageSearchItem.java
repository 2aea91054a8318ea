package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * The first form of a search item (the pages carry ImageSearchItemV2 now); none of its own fields
 * is read by a caller yet.
 */
@RpcKeep
public final class Pb_SEARCH_SDK$ImageSearchItem implements Serializable {
    public static final long serialVersionUID = 0L;
}
