/*
 * Bundles up to three edits to a source image, tagged 1 to 3: a canvas re-layout, a crop and a
 * rotation. Any of them may be null when that edit is absent.
 */
package com.dalrivo.q.speechsdk.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$BgSrcOps implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 对画图进行画布重编排
     */
    @RpcFieldTag(id = 1)
    public PB_Stroke$BgCanvas bgCanvas;

    /**
     * 对图片进行裁剪
     */
    @RpcFieldTag(id = 2)
    public PB_Stroke$BgSrcCrop bgSrcCrop;

    /**
     * 对图片进行旋转
     */
    @RpcFieldTag(id = 3)
    public PB_Stroke$BgSrcRotate bgSrcRotate;
}
