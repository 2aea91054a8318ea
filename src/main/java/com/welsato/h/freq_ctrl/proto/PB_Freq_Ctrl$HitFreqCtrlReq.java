/*
 * Request naming one scene as a plain int plus a BaseReq at tag 255. Because scene is an int,
 * numbers with no FreqCtrlScene constant are not rejected here.
 */
package com.welsato.h.freq_ctrl.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Freq_Ctrl$HitFreqCtrlReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int scene;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;



    public PB_Freq_Ctrl$HitFreqCtrlReq() {
    }
}
