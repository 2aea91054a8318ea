/*
 * Response carrying one page of PDFs, a single group record, paging state in hasMore and offset,
 * and the shared BaseResp.
 */
package com.welsato.h.pdf.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_pdf.proto.Model_PDF$PDF;
import com.welsato.h.model_pdf.proto.Model_PDF$PDFGroup;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_PDF$GetPDFListResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_PDF$PDF> pdfList;

    @RpcFieldTag(id = 2)
    public Model_PDF$PDFGroup pdfGroup;

    /**
     * Java default is false, so a value that is never set reads as no further page.
     */
    @RpcFieldTag(id = 3)
    public boolean hasMore;

    /**
     * Same long type as PagingInfo.offset, so it can be copied into the next GetPDFListReq
     * unchanged.
     */
    @RpcFieldTag(id = 4)
    public long offset;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
