/*
 * Rotation given as a double degrees value about a Point position. Here position carries tag 1 and
 * degrees carries tag 2.
 */
package com.welsato.h.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$Rotation implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 2)
    public double degrees;
    @RpcFieldTag(id = 1)
    public PB_Stroke$Point position;
}
