/*
 * Rotates the background by an angle and fills uncovered space with a colour. Only fillColor has a
 * Gson name, fill_color, so angle uses its field name in JSON.
 */
package com.taldatec.user.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 背景旋转
 */
@RpcKeep
public final class PB_Stroke$BgSrcRotate implements Serializable {
    /**
     * Zero, assigned in the static block below.
     */
    public static final long serialVersionUID;

    /**
     * 旋转的角度
     */
    @RpcFieldTag(id = 1)
    public double angle;

    /**
     * 旋转后空白区域用指定背景色填充
     */
    @RpcFieldTag(id = 2)
    @SerializedName("fill_color")
    public PB_Stroke$RGBA fillColor;

    static {
        serialVersionUID = 0L;
    }

}
