/*
 * Serializable RPC data holder describing one component parameter by key, description and an int
 * type code. The code is kept as a plain int, so callers turn it into an enum constant with the
 * parameter type enum's findByValue.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Bmw$ActivityCompMetaParameter implements Serializable {
    public static final long serialVersionUID = 0L;

    // param key
    @RpcFieldTag(id = 1)
    public String key;

    // param description
    @RpcFieldTag(id = 2)
    public String description;

    // param type, see ActivityCompMetaParameterType
    @RpcFieldTag(id = 3)
    public int type;

}
