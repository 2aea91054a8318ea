package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A correction box of a rendered item: the fields ImageSearchRenderer reads; the tags are those of the
 * same message in com/welsato/search/sdk/i/proto/Pb_SEARCH_SDK.java.
 */
@RpcKeep
public final class Pb_SEARCH_SDK$CorrectBox implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Pb_SEARCH_SDK$BasicBox box;

    @RpcFieldTag(id = 2)
    public int correctResult;
}
