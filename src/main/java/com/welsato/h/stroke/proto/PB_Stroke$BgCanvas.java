/*
 * Serializable message holding a background canvas's RGBA color, ImageSize and start Point. Its
 * field ids 1 to 3 follow the RPC tags, not the declaration order.
 */
package com.welsato.h.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$BgCanvas implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 3)
    public PB_Stroke$RGBA bgColor;
    @RpcFieldTag(id = 1)
    public PB_Stroke$ImageSize bgSize;
    @RpcFieldTag(id = 2)
    public PB_Stroke$Point startPos;
}
