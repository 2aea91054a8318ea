/*
 * Response holding only BaseResp, so the caller has nothing but that object to inspect.
 */
package com.welsato.h.pdf.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_PDF$ReadNewPDFResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * Explicit public no-arg constructor; it does the same as the implicit default constructor.
     */
    public PB_PDF$ReadNewPDFResp() {
    }
}
