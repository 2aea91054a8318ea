/*
 * Groups one canvas, one crop and one rotate message into a single message. Each of the three
 * references defaults to null until it is assigned, and each carries its own RPC tag.
 */
package com.welsato.h.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$BgSrcOps implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public PB_Stroke$BgCanvas bgCanvas;
    @RpcFieldTag(id = 2)
    public PB_Stroke$BgSrcCrop bgSrcCrop;
    @RpcFieldTag(id = 3)
    public PB_Stroke$BgSrcRotate bgSrcRotate;
}
