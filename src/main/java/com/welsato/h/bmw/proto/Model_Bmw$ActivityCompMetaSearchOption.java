package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * pageNumber and pageSize are 0 when unset, and the lists are null. types holds raw
 * Model_Bmw$ActivityCompMetaType numbers.
 */
@RpcKeep
public final class Model_Bmw$ActivityCompMetaSearchOption implements Serializable {
    public static final long serialVersionUID = 0L;

    // page number
    @RpcFieldTag(id = 1)
    public int pageNumber;

    // comp record's number of each page
    @RpcFieldTag(id = 2)
    public int pageSize;

    // comp's key or name
    @RpcFieldTag(id = 3)
    public String name;

    // comp's type
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> types;

    // comp's keys for search
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<String> metaKeys;

    @RpcFieldTag(id = 6)
    public boolean withDeprecate;

}
