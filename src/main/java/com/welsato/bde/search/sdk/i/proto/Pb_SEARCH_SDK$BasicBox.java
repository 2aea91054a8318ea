package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * A box on the image: its four corner points.
 */
@RpcKeep
public final class Pb_SEARCH_SDK$BasicBox implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Pb_SEARCH_SDK$ImageSearchPoint> points;
}
