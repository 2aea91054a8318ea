/*
 * Holds an id and a name as two public String fields under tags 1 and 2, both null on a new
 * instance.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Bmw$ABFlight implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public String id;

    @RpcFieldTag(
        id = 2
    )
    public String name;
}
