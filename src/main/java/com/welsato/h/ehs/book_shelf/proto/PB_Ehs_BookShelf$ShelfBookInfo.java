package com.welsato.h.ehs.book_shelf.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One book on the user's shelf, as GetMyBookShelfResp lists them; the shelf page reads its id (to
 * open, report and delete it), its name and its cover.
 */
@RpcKeep
public final class PB_Ehs_BookShelf$ShelfBookInfo implements Serializable {
    public static final long serialVersionUID = 0L;

    @SerializedName("book_id")
    @RpcFieldTag(
            id = 1
    )
    public long bookId;

    @SerializedName("book_name")
    @RpcFieldTag(
            id = 2
    )
    public String bookName;

    @SerializedName("cover_url")
    @RpcFieldTag(
            id = 3
    )
    public String coverUrl;

    /**
     * The book's click-read token: its id opens the book in the reader SDK, its QR id is the
     * purchase template (SdkViewModel). Tag and name inferred.
     */
    @SerializedName("token_info")
    @RpcFieldTag(
            id = 4
    )
    public PB_Ehs_BookShelf$TokenInfo tokenInfo;

    public PB_Ehs_BookShelf$ShelfBookInfo() {
    }
}
