/*
 * Author account details: avatar URL, name, a verification flag and text, and a long user id.
 */
package com.taldatec.user.model_feed.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Feed$MediaAccountInfo implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String avatarUrl;

    @RpcFieldTag(id = 2)
    public String name;

    /**
     * Gson maps this field to the JSON key "user_verified".
     */
    @RpcFieldTag(id = 3)
    @SerializedName(value = "user_verified")
    public boolean userVerified;

    /**
     * Tag ids go from 3 straight to 5. The ids, not declaration order, identify each field, so
     * they must stay unique.
     */
    @RpcFieldTag(id = 5)
    public long userId;

    @RpcFieldTag(id = 6)
    public String verifiedContent;
}
