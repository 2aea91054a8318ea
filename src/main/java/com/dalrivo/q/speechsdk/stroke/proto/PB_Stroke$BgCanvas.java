/*
 * Groups the canvas size, start point and background color as three nested messages tagged 1 to 3.
 * Each field stays null until a caller sets it.
 */
package com.dalrivo.q.speechsdk.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * 画布背景定义
 */
@RpcKeep
public final class PB_Stroke$BgCanvas implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 画布大小
     */
    @RpcFieldTag(id = 1)
    public PB_Stroke$ImageSize bgSize;

    /**
     * 画布开始位置
     */
    @RpcFieldTag(id = 2)
    public PB_Stroke$Point startPos;

    /**
     * 画布背景颜色
     */
    @RpcFieldTag(id = 3)
    public PB_Stroke$RGBA bgColor;
}
