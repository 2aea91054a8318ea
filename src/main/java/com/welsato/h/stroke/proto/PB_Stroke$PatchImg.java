/*
 * Image referenced by a URL String and placed at a Point, with an ImageSize resize and a Rotation.
 * The four fields carry tags 1 to 4 in declaration order.
 */
package com.welsato.h.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$PatchImg implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String imgUrl;
    @RpcFieldTag(id = 2)
    public PB_Stroke$Point position;
    @RpcFieldTag(id = 3)
    public PB_Stroke$ImageSize resize;
    @RpcFieldTag(id = 4)
    public PB_Stroke$Rotation rotation;
}
