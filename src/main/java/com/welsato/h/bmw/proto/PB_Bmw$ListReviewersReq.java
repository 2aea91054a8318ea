/*
 * Request for a reviewer listing that names a meta key and an int type code.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$ListReviewersReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Tagged id 2 although declared before id 1; field ids, not source order, identify each value.
     */
    @RpcFieldTag(id = 2)
    public String metaKey;
    /**
     * A primitive int, so it holds 0 until it is assigned and can never be null.
     */
    @RpcFieldTag(id = 1)
    public int ticketType;
}
