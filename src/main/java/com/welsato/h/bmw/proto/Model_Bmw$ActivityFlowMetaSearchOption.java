/*
 * Serializable RPC data holder of search inputs for flow metas: a keyword plus a page number and a
 * page size.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Bmw$ActivityFlowMetaSearchOption implements Serializable {
    public static final long serialVersionUID = 0L;

    // search keyword
    @RpcFieldTag(id = 1)
    public String keyword;

    // page number
    @RpcFieldTag(id = 2)
    public int pageNumber;

    /**
     * Like the page number, the page size is a plain int that is 0 in Java when never set.
     */
    @RpcFieldTag(id = 3)
    public int pageSize;

}
