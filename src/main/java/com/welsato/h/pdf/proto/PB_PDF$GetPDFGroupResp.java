/*
 * Response to the group request: a flat pdfGroup list, a groupInfo list whose entries each carry
 * their own group list and hasMore flag, and the shared BaseResp.
 */
package com.welsato.h.pdf.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_pdf.proto.Model_PDF$PDFGroup;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_PDF$GetPDFGroupResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Marked REPEATED, so it holds a list; if nothing sets it, it keeps its Java default of null,
     * so check for null before iterating.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_PDF$PDFGroup> pdfGroup;

    @RpcFieldTag(id = 2)
    public boolean hasMore;

    @RpcFieldTag(
            id = 3,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_PDF$GroupInfo> groupInfo;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
