/*
 * One section of GetPDFGroupResp: an int type with a typeString label, its own group list and a
 * hasMore flag, so paging state is kept per section.
 */
package com.welsato.h.pdf.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_pdf.proto.Model_PDF$PDFGroup;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_PDF$GroupInfo implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Same int type as PagingInfo.lastGroupType.
     */
    @RpcFieldTag(id = 1)
    public int type;

    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_PDF$PDFGroup> pdfGroup;

    @RpcFieldTag(id = 3)
    public boolean hasMore;

    @RpcFieldTag(id = 4)
    public String typeString;
}
