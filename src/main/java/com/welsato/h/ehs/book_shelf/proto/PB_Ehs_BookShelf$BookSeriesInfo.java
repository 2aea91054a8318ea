package com.welsato.h.ehs.book_shelf.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * A book series (one textbook in all its grades and volumes), as ListAllBookResp lists them: the
 * add-book page reads its id, name and access status (3 is the one it treats apart), its attributes
 * (the grade and volume choices) and its books, each picked out by attribute value ids.
 */
@RpcKeep
public final class PB_Ehs_BookShelf$BookSeriesInfo implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public String id;
    @RpcFieldTag(
            id = 2
    )
    public String name;
    @RpcFieldTag(
            id = 3
    )
    public int accessStatus;
    @RpcFieldTag(
            id = 4,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Ehs_BookShelf$AttrOptionInfo> attrs;
    @RpcFieldTag(
            id = 5,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Ehs_BookShelf$BookStatusInfo> books;

    public PB_Ehs_BookShelf$BookSeriesInfo() {
    }
}
