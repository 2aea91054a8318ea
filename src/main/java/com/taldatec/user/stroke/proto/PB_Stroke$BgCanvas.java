/*
 * Holds the background canvas settings: image size, crop start point and background colour, each a
 * nested message that stays null until set.
 */
package com.taldatec.user.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * 背景color等
 */
@RpcKeep
public final class PB_Stroke$BgCanvas implements Serializable {
    public static final long serialVersionUID;

    /**
     * 背景图片的大小
     */
    @RpcFieldTag(id = 1)
    public PB_Stroke$ImageSize bgSize;

    /**
     * 背景图片的裁剪起始位置
     */
    @RpcFieldTag(id = 2)
    public PB_Stroke$Point startPos;

    /**
     * 背景颜色
     */
    @RpcFieldTag(id = 3)
    public PB_Stroke$RGBA bgColor;

    static {
        // Set in a static block and kept at zero; changing it makes earlier Java-serialized
        // instances fail to load.
        serialVersionUID = 0L;
    }

}
