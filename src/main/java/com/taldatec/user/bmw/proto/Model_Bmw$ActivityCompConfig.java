/*
 * Pairs a String payload with a disable flag; the flag reads false on a new instance, so a fresh
 * config is not disabled.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Bmw$ActivityCompConfig implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public String data;

    @RpcFieldTag(
        id = 2
    )
    public boolean disable;
}
