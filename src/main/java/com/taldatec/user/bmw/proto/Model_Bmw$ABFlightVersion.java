/*
 * Same layout as ABFlight, an id and a name under tags 1 and 2, but a separate type, so neither
 * can stand in for the other.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Bmw$ABFlightVersion implements Serializable {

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
