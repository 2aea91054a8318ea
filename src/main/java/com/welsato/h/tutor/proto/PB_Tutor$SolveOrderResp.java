/*
 * Response message whose sole field is the shared base response, tag 255, JSON key "BaseResp".
 */
package com.welsato.h.tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Tutor$SolveOrderResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

}
