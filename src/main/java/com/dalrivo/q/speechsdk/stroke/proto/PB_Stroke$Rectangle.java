/*
 * Describes a rectangle by a start point and a destination point, plus the line color and width
 * used to draw it, under tags 1 to 3.
 */
package com.dalrivo.q.speechsdk.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$Rectangle implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 开始位置;
     */
    @RpcFieldTag(id = 1)
    public PB_Stroke$Point startPos;

    /**
     * 结束位置;
     */
    @RpcFieldTag(id = 2)
    public PB_Stroke$Point destPos;

    /**
     * 线条配置;
     */
    @RpcFieldTag(id = 3)
    public PB_Stroke$LineConfig cnf;
}
