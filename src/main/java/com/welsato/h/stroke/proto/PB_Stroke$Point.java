/*
 * Two-dimensional coordinate of doubles x and y, reused by crops, canvases, patches, rectangles,
 * rotations, templates and text.
 */
package com.welsato.h.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$Point implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public double x;
    @RpcFieldTag(id = 2)
    public double y;
}
