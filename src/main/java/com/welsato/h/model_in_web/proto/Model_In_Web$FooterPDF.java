/*
 * Groups a list of Model_PDF$PDFGroup under a type and a name, with the name stored under the Gson
 * key GroupName.
 */
package com.welsato.h.model_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_pdf.proto.Model_PDF$PDFGroup;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_In_Web$FooterPDF implements Serializable {

    public static final long serialVersionUID = 0L;
    /**
     * Stored as a long here, whereas Model_In_Web$AggregationPDFInfo keeps groupType as an int, so
     * copying this value into that class needs a narrowing cast.
     */
    @RpcFieldTag(id = 1)
    public long groupType;

    @SerializedName("GroupName")
    @RpcFieldTag(id = 2)
    public String groupName;

    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_PDF$PDFGroup> pdfGroups;

}
