package com.welsato.h.ehs.book_shelf.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.util.List;
import java.io.Serializable;

/**
 * Response of the ehs book shelf endpoint that EhsApi posts it to (ListAllBook); the add-book page
 * reads its series, the next cursor and whether more follow. The common response part sits at tag 255 as in the other messages of
 * this module.
 */
@RpcKeep
public final class PB_Ehs_BookShelf$ListAllBookResp implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 通用参数
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

    /**
     * The book series of this page (a textbook in all its grades and volumes).
     */
    @SerializedName("book_series")
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Ehs_BookShelf$BookSeriesInfo> bookSeries;

    @SerializedName("new_cursor")
    @RpcFieldTag(
            id = 2
    )
    public long newCursor;

    @SerializedName("has_more")
    @RpcFieldTag(
            id = 3
    )
    public boolean hasMore;
}
