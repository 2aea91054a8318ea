/*
 * Holds one catalog entry as tagged RPC fields: an id, name, cover, several counts and an attached
 * item. Entries can nest, because each one may carry a list of further catalogs.
 */
package com.welsato.h.model_library.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Library$Catalog implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long catalogId;

    @RpcFieldTag(id = 2)
    public String name;

    @RpcFieldTag(id = 3)
    public int videoCount;

    /**
     * Holds the same type as its owner, so the depth of a catalog tree is set by the data and not
     * by the class.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<com.welsato.h.model_library.proto.Model_Library$Catalog> exercises;

    @RpcFieldTag(id = 5)
    public String cover;

    @RpcFieldTag(id = 6)
    public com.welsato.h.model_item.proto.Model_Item$Item item;

    @RpcFieldTag(id = 7)
    public int itemCount;

    @RpcFieldTag(id = 8)
    public int approximateHistoryCount;

}
