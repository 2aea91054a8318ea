/*
 * A rectangle given by two opposite corners, such as (10,20) and (110,70) for a 100 by 50 box,
 * drawn with a LineConfig outline.
 */
package com.taldatec.user.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * 绘制矩形
 */
@RpcKeep
public final class PB_Stroke$Rectangle implements Serializable {
    public static final long serialVersionUID;

    /**
     * 待绘制矩形的起始位置 x1, y1
     */
    @RpcFieldTag(id = 1)
    public PB_Stroke$Point startPos;

    /**
     * 待绘制矩形的对头位置 x2, y2
     */
    @RpcFieldTag(id = 2)
    public PB_Stroke$Point destPos;

    /**
     * 矩形配置
     */
    @RpcFieldTag(id = 3)
    public PB_Stroke$LineConfig cnf;

    static {
        // Kept at zero for Java serialization.
        serialVersionUID = 0L;
    }

}
