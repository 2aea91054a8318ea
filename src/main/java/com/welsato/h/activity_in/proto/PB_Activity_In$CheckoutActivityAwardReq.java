/*
 * Request that names a learning resource by a String key and sends it with the BaseReq envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$CheckoutActivityAwardReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Tag 1 even though it is declared after the tag-255 envelope, because tags, not field order,
     * identify the fields.
     */
    @RpcFieldTag(
            id = 1
    )
    public String learnResourceKey;

    public PB_Activity_In$CheckoutActivityAwardReq() {
    }
}
