/*
 * Response message with one int count under tag 1 beside the shared base response at tag 255,
 * serialized to JSON as "BaseResp".
 */
package com.welsato.h.tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Tutor$GetShareConfigTimesResp implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Reads as 0 when never assigned.
     */
    @RpcFieldTag(id = 1)
    public int times;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
