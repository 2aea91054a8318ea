/*
 * Carries paging and filter inputs: page number and size, a name filter, lists of type codes and
 * meta keys, and a withDeprecate flag. The ints read 0 and the flag reads false on a new instance.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Bmw$ActivityCompMetaSearchOption implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public int pageNumber;

    @RpcFieldTag(
        id = 2
    )
    public int pageSize;

    @RpcFieldTag(
        id = 3
    )
    public String name;

    /**
     * Boxed Integer list, so null elements are possible and unboxing one throws.
     */
    @RpcFieldTag(
        id = 4,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> types;

    @RpcFieldTag(
        id = 5,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<String> metaKeys;

    @RpcFieldTag(
        id = 6
    )
    public boolean withDeprecate;
}
