/*
 * Carries a rotation angle as a double, which defaults to 0, and a fill color. Gson maps fillColor
 * to the JSON key fill_color rather than to its field name.
 */
package com.dalrivo.q.speechsdk.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$BgSrcRotate implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 旋转的角度
     */
    @RpcFieldTag(id = 1)
    public double angle;

    /**
     * 填充颜色
     */
    @RpcFieldTag(id = 2)
    @SerializedName(value = "fill_color")
    public PB_Stroke$RGBA fillColor;
}
