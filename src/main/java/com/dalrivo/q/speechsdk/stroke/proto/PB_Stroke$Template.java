/*
 * Places a template, identified by a string name, at a point and gives it a size, under tags 1 to
 * 3. Position and resize stay null until set.
 */
package com.dalrivo.q.speechsdk.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$Template implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String name;

    @RpcFieldTag(id = 2)
    public PB_Stroke$Point position;

    @RpcFieldTag(id = 3)
    public PB_Stroke$ImageSize resize;
}
