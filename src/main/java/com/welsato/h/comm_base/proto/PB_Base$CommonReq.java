/*
 * Carries only a BaseReq, placed at tag 255 under JSON key "BaseReq", the same tag and key that
 * HitFreqCtrlReq and the video requests use for it.
 */
package com.welsato.h.comm_base.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Base$CommonReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;



    public PB_Base$CommonReq() {
    }
}
