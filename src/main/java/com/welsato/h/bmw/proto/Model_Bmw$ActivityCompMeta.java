package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * type is a raw int, decoded by Model_Bmw$ActivityCompMetaType.findByValue, which returns null for
 * unknown numbers. createTime and updateTime are strings here, not long as on the flow meta.
 */
@RpcKeep
public final class Model_Bmw$ActivityCompMeta implements Serializable {
    public static final long serialVersionUID = 0L;

    // comp's identity key
    @RpcFieldTag(id = 1)
    public String key;

    // comp's name
    @RpcFieldTag(id = 2)
    public String name;

    // comp's type, see also ActivityCompMetaType
    @RpcFieldTag(id = 3)
    public int type;

    // comp's jsonSchema definition
    @RpcFieldTag(id = 4)
    public String jsonSchema;

    // comp's creator
    @RpcFieldTag(id = 5)
    public String creator;

    // comp created time
    @RpcFieldTag(id = 6)
    public String createTime;

    // comp updated time
    @RpcFieldTag(id = 7)
    public String updateTime;

    // if the comp is in use
    @RpcFieldTag(id = 8)
    public boolean inUse;

    // comp id
    @RpcFieldTag(id = 9)
    public String id;

    // comp's opt definition
    @RpcFieldTag(id = 10)
    public Model_Bmw$ActivityCompMetaOpt opt;

    /**
     * Outputs use the same parameter type as opt, so one shape describes both inputs and outputs.
     */
    @RpcFieldTag(id = 11)
    public Model_Bmw$ActivityCompMetaOutput output;

    // if the comp is a common one
    @RpcFieldTag(id = 12)
    public boolean isCommon;

    // Optional AppIds
    @RpcFieldTag(id = 13, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> appIds;

    // Comp Description
    @RpcFieldTag(id = 14)
    public String compDescription;

    // docLink
    @RpcFieldTag(id = 15)
    public String docLink;

    // is Deprecated
    @RpcFieldTag(id = 16)
    public boolean isDeprecated;
}
