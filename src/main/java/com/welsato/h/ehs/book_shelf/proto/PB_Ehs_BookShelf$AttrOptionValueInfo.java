package com.welsato.h.ehs.book_shelf.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One value of a book attribute (a grade, a volume ...); callers read its name and its id
 * (which BookStatusInfo.attrOptionValueIds names).
 */
@RpcKeep
public final class PB_Ehs_BookShelf$AttrOptionValueInfo implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public String name;

    @RpcFieldTag(
            id = 2
    )
    public String id;

    public PB_Ehs_BookShelf$AttrOptionValueInfo() {
    }
}
