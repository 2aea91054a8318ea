/*
 * Three avatar address strings sent over RPC; UserInfo carries one at tag 4, beside its plain icon
 * text at tag 3.
 */
package com.welsato.h.model_user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A user's avatar in three sizes.
 */
@RpcKeep
public final class Model_User$UserIcon implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Tags run from the largest size to the smallest.
     */
    @RpcFieldTag(id = 1)
    public String bigIconUrl;

    @RpcFieldTag(id = 2)
    public String middleIconUrl;

    @RpcFieldTag(id = 3)
    public String smallIconUrl;
}
