/*
 * Serializable message bounding a crop by two Points, min under tag 1 and max under tag 2. Each
 * Point stays null until it is set.
 */
package com.welsato.h.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$BgSrcCrop implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 2)
    public PB_Stroke$Point max;
    @RpcFieldTag(id = 1)
    public PB_Stroke$Point min;
}
