/*
 * Styles a Text item under tags 1 to 8: color, font name, font size and spacing, a background
 * color for the text box, horizontal and vertical padding as ints, and a rotation. The two RGBA
 * fields and the font stay null until set. The numeric fields default to 0, so an unset size,
 * spacing, padding or angle reads as 0.
 */
package com.dalrivo.q.speechsdk.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$TextConfig implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 文字颜色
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
     * 文字间距
     */
    @RpcFieldTag(id = 4)
    public double fontSpace;

    /**
     * 文字区域背景颜色
     */
    @RpcFieldTag(id = 5)
    public PB_Stroke$RGBA boxBgColor;

    /**
     * 文字边距 - left and right
     */
    @RpcFieldTag(id = 6)
    public int paddingLeftRight;

    /**
     * 文字边距 - top and bottom
     */
    @RpcFieldTag(id = 7)
    public int paddingTopBottom;

    /**
     * 旋转角度
     */
    @RpcFieldTag(id = 8)
    public double degrees;
}
