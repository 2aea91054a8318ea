/*
 * Returns the top level of a three-level index: a list of type entries, each holding grade
 * entries, each of which holds subject entries that name a PDF group.
 */
package com.welsato.h.pb_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class pb_in_web$GetPdfGroupIndexResp implements Serializable {
    
    public static final long serialVersionUID = 0L;
    
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<pb_in_web$PdfGroupTypeIndex> index;
}
