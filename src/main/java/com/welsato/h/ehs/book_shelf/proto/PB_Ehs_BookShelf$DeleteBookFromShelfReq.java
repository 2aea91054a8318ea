package com.welsato.h.ehs.book_shelf.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.util.List;
import java.io.Serializable;

/**
 * Request of the ehs book shelf endpoint that EhsApi posts it to (DeleteBookFromShelf); the shelf
 * page sets the books to delete (bookId). The common request part sits at tag 255 as in the other
 * messages of this module.
 */
@RpcKeep
public final class PB_Ehs_BookShelf$DeleteBookFromShelfReq implements Serializable {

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
     * The books to take off the shelf.
     */
    @SerializedName("book_id")
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Long> bookId;
}
