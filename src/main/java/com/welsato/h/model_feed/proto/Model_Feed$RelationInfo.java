/*
 * Wraps a single boolean, isLike, which is false when never set, as Java primitives default.
 */
package com.welsato.h.model_feed.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Feed$RelationInfo implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public boolean isLike;

}
