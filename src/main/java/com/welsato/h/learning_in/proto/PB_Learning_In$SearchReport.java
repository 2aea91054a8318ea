/*
 * Holds two long search statistics, searchCount and searchCountAvg, both 0 when unset.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Learning_In$SearchReport implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long searchCount;
    @RpcFieldTag(id = 2)
    public long searchCountAvg;
}
