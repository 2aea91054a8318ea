/*
 * Returns a repeated list of PDF models and the single group they are listed under, alongside the
 * shared base header.
 */
package com.welsato.h.pb_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_pdf.proto.Model_PDF$PDF;
import com.welsato.h.model_pdf.proto.Model_PDF$PDFGroup;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class pb_in_web$GetPDFListResp implements Serializable {
    
    public static final long serialVersionUID = 0L;
    
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    /**
     * The list is tagged REPEATED, while pdfGroup at tag 2 is a single object, so only the list
     * needs iteration.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_PDF$PDF> pdfList;
    @RpcFieldTag(id = 2)
    public Model_PDF$PDFGroup pdfGroup;
}
