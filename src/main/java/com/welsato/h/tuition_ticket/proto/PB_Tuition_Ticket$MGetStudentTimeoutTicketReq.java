/*
 * Request with the envelope under tag 255, two 64-bit numbers under tags 1 and 2, and an integer
 * scene code under tag 3 whose values this class does not constrain.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$MGetStudentTimeoutTicketReq implements Serializable {
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * A new instance sends 0 here and in limit unless the caller sets them. Nothing in this class
     * checks their range or sign.
     */
    @RpcFieldTag(id = 1)
    public long offset;

    @RpcFieldTag(id = 2)
    public long limit;

    @RpcFieldTag(id = 3)
    public int serviceStudentScene;

    public static final long serialVersionUID = 0;
}
