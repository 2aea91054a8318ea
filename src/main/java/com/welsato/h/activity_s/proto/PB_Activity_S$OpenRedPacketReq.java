/*
 * Request body for opening a red packet, naming it by a long id under tag 1 and passing an int
 * version under tag 2.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$OpenRedPacketReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
        id = 1
    )
    public long packetID;
    /**
     * Left unset it is sent as 0.
     */
    @RpcFieldTag(
        id = 2
    )
    public int version;

}
