package com.welsato.h.ehs.book_shelf.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Response of the ehs book shelf endpoint that EhsApi posts it to (AddBookToShelf); no caller
 * reads or sets a field of its own. The common response part sits at tag 255 as in the other
 * messages of this module.
 */
@RpcKeep
public final class PB_Ehs_BookShelf$AddBookToShelfResp implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 通用参数
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;
}
