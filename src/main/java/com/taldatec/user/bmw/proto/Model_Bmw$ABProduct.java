/*
 * Carries four public String fields, id, token, name and libraAppId, under tags 1 to 4; each is
 * null on a new instance, so readers must check before use.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Bmw$ABProduct implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public String id;

    @RpcFieldTag(
        id = 2
    )
    public String token;

    @RpcFieldTag(
        id = 3
    )
    public String name;

    @RpcFieldTag(
        id = 4
    )
    public String libraAppId;
}
