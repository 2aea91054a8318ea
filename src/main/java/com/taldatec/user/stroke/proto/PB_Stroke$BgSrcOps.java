/*
 * Groups one background edit, made of canvas settings, crop and rotation; any of the three may be
 * left null. StrokeInfo carries a list of these edits.
 */
package com.taldatec.user.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * 背景操作
 */
@RpcKeep
public final class PB_Stroke$BgSrcOps implements Serializable {
    public static final long serialVersionUID;

    /**
     * color 和 大小
     */
    @RpcFieldTag(id = 1)
    public PB_Stroke$BgCanvas bgCanvas;

    /**
     * 背景裁剪
     */
    @RpcFieldTag(id = 2)
    public PB_Stroke$BgSrcCrop bgSrcCrop;

    /**
     * 背景旋转
     */
    @RpcFieldTag(id = 3)
    public PB_Stroke$BgSrcRotate bgSrcRotate;

    static {
        // Kept at zero; a change breaks reading older Java-serialized objects.
        serialVersionUID = 0L;
    }

}
