package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A point of the image, relative to its size (0 to 1).
 */
@RpcKeep
public final class Pb_SEARCH_SDK$ImageSearchPoint implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public double x;

    @RpcFieldTag(id = 2)
    public double y;
}
