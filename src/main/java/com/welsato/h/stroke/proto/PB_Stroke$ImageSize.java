/*
 * Integer width and height, tagged 1 and 2. Unset primitives read as 0, so this class cannot tell
 * a zero from an absent value.
 */
package com.welsato.h.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$ImageSize implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 2)
    public int height;
    @RpcFieldTag(id = 1)
    public int width;
}
