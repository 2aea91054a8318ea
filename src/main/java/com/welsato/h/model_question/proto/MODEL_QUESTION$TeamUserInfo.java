/*
 * Describes one team member by ID, name, icon string and an isMe flag.
 */
package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class MODEL_QUESTION$TeamUserInfo implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * The only field with a Gson key, IsMe; the other fields use their Java names in JSON.
     */
    @RpcFieldTag(id = 4)
    @SerializedName("IsMe")
    public boolean isMe;

    @RpcFieldTag(id = 3)
    public String userIcon;

    @RpcFieldTag(id = 1)
    public long userID;

    @RpcFieldTag(id = 2)
    public String userName;
}
