/*
 * Describes one parameter by key, description and an int type code; the code is not checked here,
 * and any int can be stored.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Bmw$ActivityCompMetaParameter implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public String key;

    @RpcFieldTag(
        id = 2
    )
    public String description;

    @RpcFieldTag(
        id = 3
    )
    public int type;
}
