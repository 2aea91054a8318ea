/*
 * Serializable RPC data holder for a component's result: a data string under tag 10, then a
 * whitelist-hit flag, an int status and a message under tags 1 to 3.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Bmw$ActivityCompOutput implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 10)
    public String data;

    @RpcFieldTag(id = 1)
    public boolean hitWhitelist;

    @RpcFieldTag(id = 2)
    public int status;

    @RpcFieldTag(id = 3)
    public String msg;

}
