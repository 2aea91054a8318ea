/*
 * Returns a repeated list of PDF models under tag 1, alongside the shared base header.
 */
package com.welsato.h.pb_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_pdf.proto.Model_PDF$PDF;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class pb_in_web$GetRecommendPdfResp implements Serializable {
    
    public static final long serialVersionUID = 0L;
    
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    /**
     * Same element type as GetPDFListResp.pdfList, but with no accompanying group field.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_PDF$PDF> pdfList;
}
