/*
 * Four int color channels, with tags running from red at 1 to alpha at 4. That is the reverse of
 * the declaration order, so reordering the fields leaves the tag numbering unchanged.
 */
package com.welsato.h.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$RGBA implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 4)
    public int alpha;
    @RpcFieldTag(id = 3)
    public int blue;
    @RpcFieldTag(id = 2)
    public int green;
    @RpcFieldTag(id = 1)
    public int red;
}
