/*
 * Gives a stroke its color and a double line width under tags 1 and 2. Graffiti and rectangles
 * reach it through their cnf fields.
 */
package com.dalrivo.q.speechsdk.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$LineConfig implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 颜色
     */
    @RpcFieldTag(id = 1)
    public PB_Stroke$RGBA color;

    /**
     * 线条粗细
     */
    @RpcFieldTag(id = 2)
    public double width;
}
