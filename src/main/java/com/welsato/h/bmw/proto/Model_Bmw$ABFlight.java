/*
 * Serializable RPC data holder pairing a string id with a flight name, each field bound to its own
 * wire tag number.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Bmw$ABFlight implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String id;

    @RpcFieldTag(id = 2)
    public String name; // flight name

}
