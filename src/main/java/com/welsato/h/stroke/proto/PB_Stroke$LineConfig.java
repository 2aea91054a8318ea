/*
 * Line style made of an RGBA color and a double width. The color reference is null until set,
 * while width defaults to 0.0.
 */
package com.welsato.h.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$LineConfig implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public PB_Stroke$RGBA color;
    @RpcFieldTag(id = 2)
    public double width;
}
