/*
 * Request message asking for PDF groups by three int selectors (board, stuGrade, subject), paged
 * through a PagingInfo, with the shared BaseReq on tag 255.
 */
package com.welsato.h.pdf.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_PDF$GetPDFGroupReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int board;

    @RpcFieldTag(id = 2)
    public int stuGrade;

    @RpcFieldTag(id = 3)
    public int subject;

    @RpcFieldTag(id = 4)
    public PB_PDF$PagingInfo pagingInfo;

    /**
     * Gson names this "BaseReq" in JSON, while the other fields keep their Java names.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
