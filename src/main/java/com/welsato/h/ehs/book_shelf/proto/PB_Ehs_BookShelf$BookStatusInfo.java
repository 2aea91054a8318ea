package com.welsato.h.ehs.book_shelf.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.util.List;
import java.io.Serializable;

/**
 * Where a book stands for the user: on the shelf or not, and its access status (3 is the one the
 * shelf treats apart). Only the fields that callers read are here; the tags follow their order.
 */
@RpcKeep
public final class PB_Ehs_BookShelf$BookStatusInfo implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public boolean isOnShelf;
    @RpcFieldTag(
            id = 2
    )
    public int accessStatus;

    @RpcFieldTag(
            id = 3
    )
    public long bookId;
    @RpcFieldTag(
            id = 4
    )
    public String bookCoverPath;
    /**
     * The ids of the attribute values (a grade, a volume ...) that pick this book out of its series.
     */
    @RpcFieldTag(
            id = 5,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<String> attrOptionValueIds;

    public PB_Ehs_BookShelf$BookStatusInfo() {
    }
}
