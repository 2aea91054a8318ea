/*
 * Pairs a business module number with a sub-module number as raw ints, so numbers that have no
 * enum constant still fit.
 */
package com.welsato.h.model_reach.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Reach$BizTag implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int mod;

    @RpcFieldTag(id = 2)
    public int subMod;

}
