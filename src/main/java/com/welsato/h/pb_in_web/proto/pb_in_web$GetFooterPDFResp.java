/*
 * Returns the shared base header and a repeated list of footer PDF models under tag 1.
 */
package com.welsato.h.pb_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_in_web.proto.Model_In_Web$FooterPDF;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class pb_in_web$GetFooterPDFResp implements Serializable {
    
    public static final long serialVersionUID = 0L;
    
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    /**
     * The list reference stays null until assigned, so readers should guard against null as well
     * as against an empty list.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_In_Web$FooterPDF> footerPDFs;
}
