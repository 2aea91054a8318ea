/*
 * Response with the popular PDFs, a repeated list of Integer values named subjectList, and
 * BaseResp.
 */
package com.welsato.h.pdf.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_pdf.proto.Model_PDF$PDF;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_PDF$GetPopularPDFListResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_PDF$PDF> pdfList;

    /**
     * Elements are boxed Integer, so an entry can be null, and unboxing a null into an int throws
     * NullPointerException.
     */
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> subjectList;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
