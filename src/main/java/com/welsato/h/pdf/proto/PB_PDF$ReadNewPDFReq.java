/*
 * Request that names one PDF by its long pdfId and carries BaseReq; no other field is sent.
 */
package com.welsato.h.pdf.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_PDF$ReadNewPDFReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Zero is the Java default if the caller never sets it.
     */
    @RpcFieldTag(id = 1)
    public long pdfId;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
