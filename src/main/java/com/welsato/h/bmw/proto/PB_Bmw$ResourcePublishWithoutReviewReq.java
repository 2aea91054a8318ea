/*
 * Request body that publishes a resource with no review step, sending the base request and the
 * ticketId it refers to.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$ResourcePublishWithoutReviewReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Null unless the caller sets it; no default value is applied.
     */
    @RpcFieldTag(
            id = 1
    )
    public String ticketId;

}
