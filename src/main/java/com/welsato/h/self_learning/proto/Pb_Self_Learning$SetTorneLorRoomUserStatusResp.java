/*
 * Has no body field of its own, so the reply is only the shared envelope.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Answer to SetTorneLorRoomUserStatusReq: only the shared base response is read.
 */
@RpcKeep
public final class Pb_Self_Learning$SetTorneLorRoomUserStatusResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Tag 255 and the JSON name BaseResp match the envelope in the other responses here, such as
     * SendTorneLorEncourageResp.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
