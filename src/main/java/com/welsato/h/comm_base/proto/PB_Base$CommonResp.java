/*
 * Carries only a BaseResp at tag 255 under JSON key "BaseResp", the same slot that BoolResp,
 * HitFreqCtrlResp and the video responses use; it is null until set.
 */
package com.welsato.h.comm_base.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Base$CommonResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;



    public PB_Base$CommonResp() {
    }
}
