/*
 * Response message carrying an int code under tag 1 next to the shared base response, which sits
 * at tag 255 under the JSON key "BaseResp".
 */
package com.welsato.h.tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Tutor$AuthResp implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Reads as 0 when never assigned.
     */
    @RpcFieldTag(id = 1)
    public int code;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
