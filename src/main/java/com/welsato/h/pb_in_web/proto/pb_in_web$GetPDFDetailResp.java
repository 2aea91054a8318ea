/*
 * Returns one PDF model and one PDF group model, each a single reference, alongside the shared
 * base header.
 */
package com.welsato.h.pb_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_pdf.proto.Model_PDF$PDF;
import com.welsato.h.model_pdf.proto.Model_PDF$PDFGroup;

import java.io.Serializable;

@RpcKeep
public final class pb_in_web$GetPDFDetailResp implements Serializable {
    
    public static final long serialVersionUID = 0L;
    
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    /**
     * pdf and pdfGroup are filled separately, so either can be null.
     */
    @RpcFieldTag(id = 1)
    public Model_PDF$PDF pdf;
    @RpcFieldTag(id = 2)
    public Model_PDF$PDFGroup pdfGroup;
}
