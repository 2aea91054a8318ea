/*
 * Request for the PDFs of one group, chosen by a long groupId and paged with the same PagingInfo
 * type as the group request.
 */
package com.welsato.h.pdf.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_PDF$GetPDFListReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long groupId;

    /**
     * Shared PagingInfo type; its offset is a long, matching GetPDFListResp.offset.
     */
    @RpcFieldTag(id = 2)
    public PB_PDF$PagingInfo pagingInfo;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
