/*
 * Holds two item key strings, prevItemKey and nextItemKey, each null when unset; it refers to
 * items by key only and keeps no WebItem objects.
 */
package com.welsato.h.model_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_In_Web$WebItemLink implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public String prevItemKey;

    @RpcFieldTag(id = 2)
    public String nextItemKey;

}
