package com.welsato.h.ehs.book_shelf.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import com.welsato.h.comm_req.proto.PB_CommReq$ScanReq;
import java.io.Serializable;

/**
 * Request of the ehs book shelf endpoint that EhsApi posts it to (ListAllBook); the add-book page
 * sets its page (scanReq). The common request part sits at tag 255 as in the other messages of
 * this module.
 */
@RpcKeep
public final class PB_Ehs_BookShelf$ListAllBookReq implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 通用参数
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

    /**
     * The page asked for: the cursor from the previous answer (0 for the first page) and the limit.
     */
    @SerializedName("scan_req")
    @RpcFieldTag(
            id = 1
    )
    public PB_CommReq$ScanReq scanReq;
}
