/*
 * Author account data for feed items: avatar, name, verification flag and text, and a long user
 * id.
 */
package com.welsato.h.model_feed.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Feed$MediaAccountInfo implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public String avatarUrl;

    @RpcFieldTag(id = 2)
    public String name;

    /**
     * Gson maps this field to the snake-case key user_verified; no other field here has an
     * explicit JSON name.
     */
    @SerializedName("user_verified")
    @RpcFieldTag(id = 3)
    public boolean userVerified;

    @RpcFieldTag(id = 5)
    public long userId;

    @RpcFieldTag(id = 6)
    public String verifiedContent;

}
