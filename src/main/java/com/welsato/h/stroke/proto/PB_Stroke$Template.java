/*
 * Names a template and places it at a Point with an ImageSize resize. Its fields are tagged 1 to 3
 * in field order.
 */
package com.welsato.h.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$Template implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String name;
    @RpcFieldTag(id = 2)
    public PB_Stroke$Point position;
    @RpcFieldTag(id = 3)
    public PB_Stroke$ImageSize resize;
}
