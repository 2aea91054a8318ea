/*
 * Marks a background crop by two corner points, min and max; both are nested Point messages and
 * stay null until assigned.
 */
package com.taldatec.user.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * 背景裁剪
 */
@RpcKeep
public final class PB_Stroke$BgSrcCrop implements Serializable {
    public static final long serialVersionUID;

    /**
     * 背景图片的裁剪起始位置
     */
    @RpcFieldTag(id = 1)
    public PB_Stroke$Point min;

    /**
     * 背景图片的裁剪结束位置
     */
    @RpcFieldTag(id = 2)
    public PB_Stroke$Point max;

    static {
        // Held at zero so Java-serialized copies stay compatible.
        serialVersionUID = 0L;
    }

}
