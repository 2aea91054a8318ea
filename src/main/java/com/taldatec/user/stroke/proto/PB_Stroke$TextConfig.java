/*
 * Styles a text element: glyph colour, font name, size and spacing, a box background colour,
 * horizontal and vertical padding as ints, and a rotation in degrees. Both colours are nested RGBA
 * messages that stay null until set. The numeric fields default to zero, which gives no padding
 * and no rotation.
 */
package com.taldatec.user.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * text 配置
 */
@RpcKeep
public final class PB_Stroke$TextConfig implements Serializable {
    public static final long serialVersionUID;

    /**
     * 添加的文字color, format为RGBA
     */
    @RpcFieldTag(id = 1)
    public PB_Stroke$RGBA color;

    /**
     * 字体
     */
    @RpcFieldTag(id = 2)
    public String font;

    /**
     * 文字大小
     */
    @RpcFieldTag(id = 3)
    public double fontSize;

    /**
     * 字间距
     */
    @RpcFieldTag(id = 4)
    public double fontSpace;

    /**
     * 文字框的背景color
     */
    @RpcFieldTag(id = 5)
    public PB_Stroke$RGBA boxBgColor;

    /**
     * 文字框左右的padding
     */
    @RpcFieldTag(id = 6)
    public int paddingLeftRight;

    /**
     * 文字框上下的padding
     */
    @RpcFieldTag(id = 7)
    public int paddingTopBottom;

    /**
     * 旋转角度
     */
    @RpcFieldTag(id = 8)
    public double degrees;

    static {
        // Fixed at zero for Java serialization compatibility.
        serialVersionUID = 0L;
    }

}
