/*
 * Pairs a double angle with an RGBA fillColor, usable through both RPC tags and JSON.
 */
package com.welsato.h.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$BgSrcRotate implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public double angle;
    /**
     * Gson reads and writes this field under the JSON key fill_color rather than fillColor, while
     * the RPC side uses tag 2.
     */
    @SerializedName("fill_color")
    @RpcFieldTag(id = 2)
    public PB_Stroke$RGBA fillColor;
}
