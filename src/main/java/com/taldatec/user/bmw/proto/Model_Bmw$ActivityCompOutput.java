/*
 * Result of one component: a whitelist hit flag, a raw int status, a message and a data String. As
 * in ActivityCompOpt, tag ids 4 to 9 are unused.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Bmw$ActivityCompOutput implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public boolean hitWhitelist;

    @RpcFieldTag(
        id = 2
    )
    public int status;

    @RpcFieldTag(
        id = 3
    )
    public String msg;

    @RpcFieldTag(
        id = 10
    )
    public String data;
}
