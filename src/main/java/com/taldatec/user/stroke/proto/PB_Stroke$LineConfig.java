/*
 * Line colour and width, shared by Graffiti and Rectangle; width is a double, and colour stays
 * null until set.
 */
package com.taldatec.user.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * 绘制线的配置
 */
@RpcKeep
public final class PB_Stroke$LineConfig implements Serializable {
    public static final long serialVersionUID;

    /**
     * 添加的颜色, format为RGBA
     */
    @RpcFieldTag(id = 1)
    public PB_Stroke$RGBA color;

    /**
     * 添加线/矩形轮廓的宽度
     */
    @RpcFieldTag(id = 2)
    public double width;

    static {
        // Held at zero for Java serialization.
        serialVersionUID = 0L;
    }

}
