/*
 * Response with a boolean isHit flag at tag 1 and a BaseResp at tag 255. Gson uses the key "isHit"
 * since no @SerializedName is given, and an absent flag reads as false.
 */
package com.welsato.h.freq_ctrl.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Freq_Ctrl$HitFreqCtrlResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public boolean isHit;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;



    public PB_Freq_Ctrl$HitFreqCtrlResp() {
    }
}
