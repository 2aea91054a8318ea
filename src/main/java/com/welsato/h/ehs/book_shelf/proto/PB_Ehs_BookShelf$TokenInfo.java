package com.welsato.h.ehs.book_shelf.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A shelf book's click-read token (ShelfBookInfo.tokenInfo): the id the reader SDK looks the book
 * up by, and the QR template id its purchase code is made from. Field numbering inferred (in
 * declaration order).
 */
@RpcKeep
public final class PB_Ehs_BookShelf$TokenInfo implements Serializable {
    public static final long serialVersionUID = 0L;

    @SerializedName("token_id")
    @RpcFieldTag(
            id = 1
    )
    public String tokenId;

    @SerializedName("qr_id")
    @RpcFieldTag(
            id = 2
    )
    public String qRId;

    public PB_Ehs_BookShelf$TokenInfo() {
    }
}
