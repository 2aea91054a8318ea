/*
 * Carries a keyword filter and page number and size for searching flow definitions; the ints read
 * 0 and the keyword null on a new instance.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Bmw$ActivityFlowMetaSearchOption implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public String keyword;

    @RpcFieldTag(
        id = 2
    )
    public int pageNumber;

    @RpcFieldTag(
        id = 3
    )
    public int pageSize;
}
