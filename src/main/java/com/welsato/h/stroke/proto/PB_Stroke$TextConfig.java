/*
 * Text styling made of RGBA color and boxBgColor, a font name, font size and spacing, int paddings
 * and a degrees angle. The fields are tagged 1 to 8 out of declaration order.
 */
package com.welsato.h.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$TextConfig implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 5)
    public PB_Stroke$RGBA boxBgColor;
    @RpcFieldTag(id = 1)
    public PB_Stroke$RGBA color;
    /**
     * Holds the highest id, 8, even though it is declared third.
     */
    @RpcFieldTag(id = 8)
    public double degrees;
    @RpcFieldTag(id = 2)
    public String font;
    @RpcFieldTag(id = 3)
    public double fontSize;
    @RpcFieldTag(id = 4)
    public double fontSpace;
    @RpcFieldTag(id = 6)
    public int paddingLeftRight;
    @RpcFieldTag(id = 7)
    public int paddingTopBottom;
}
