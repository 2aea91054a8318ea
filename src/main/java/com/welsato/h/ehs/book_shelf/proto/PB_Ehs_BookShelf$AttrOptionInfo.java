package com.welsato.h.ehs.book_shelf.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * One attribute of a book series with its values: its code names the kind ("KEY_GRADE" for the
 * grade, "shagxiace_shangcexiace" for the volume).
 */
@RpcKeep
public final class PB_Ehs_BookShelf$AttrOptionInfo implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public String code;
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Ehs_BookShelf$AttrOptionValueInfo> values;

    public PB_Ehs_BookShelf$AttrOptionInfo() {
    }
}
