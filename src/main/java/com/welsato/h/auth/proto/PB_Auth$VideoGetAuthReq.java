/*
 * Request with no fields of its own; it sends only the base request at tag 255.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public
final class PB_Auth$VideoGetAuthReq
        implements Serializable {
    public static final long serialVersionUID = 0;

    /**
     * The only field, so the call's whole input is whatever the base request holds.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
