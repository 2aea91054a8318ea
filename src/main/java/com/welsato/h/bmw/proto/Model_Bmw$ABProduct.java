/*
 * Serializable RPC data holder for an app record with four string fields (id, token, name and
 * libra app id), bound in declaration order to wire tags 1 through 4.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Bmw$ABProduct implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String id;

    @RpcFieldTag(id = 2)
    public String token;

    @RpcFieldTag(id = 3)
    public String name; // app name

    @RpcFieldTag(id = 4)
    public String libraAppId; // libra app id

}
