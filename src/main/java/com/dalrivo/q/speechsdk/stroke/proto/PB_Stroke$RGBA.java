/*
 * Stores a color as four int channels, red, green, blue and alpha, tagged 1 to 4. An unset
 * instance has all four at 0.
 */
package com.dalrivo.q.speechsdk.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$RGBA implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int red;

    @RpcFieldTag(id = 2)
    public int green;

    @RpcFieldTag(id = 3)
    public int blue;

    @RpcFieldTag(id = 4)
    public int alpha;
}
