/*
 * Batch response that returns PDFs in a map rather than a list, alongside BaseResp.
 */
package com.welsato.h.pdf.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_pdf.proto.Model_PDF$PDF;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_PDF$MGetPDFResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Keys are Long, the same type as MGetPDFReq.pdfIds; Map.get returns null for a key with no
     * entry, so lookups need a null check.
     */
    @RpcFieldTag(id = 1)
    public Map<Long, Model_PDF$PDF> pdfs;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
