package com.welsato.h.ehs.book_shelf.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * The messages of this service name this type for one of their fields; none of its own fields is
 * read by a caller yet, so it carries none.
 */
@RpcKeep
public final class PB_Ehs_BookShelf$BookSeriesInfo implements Serializable {
    public static final long serialVersionUID = 0L;
}
