/*
 * Holds a width and a height as ints under tags 1 and 2. Both default to 0 when unset.
 */
package com.dalrivo.q.speechsdk.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$ImageSize implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int width;

    @RpcFieldTag(id = 2)
    public int height;
}
