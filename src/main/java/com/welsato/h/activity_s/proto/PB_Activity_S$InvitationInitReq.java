/*
 * Request that sets up an invitation: an int code and the bizCode, scenes and extra strings at
 * tags 1 to 4, then the base header, each with a capitalized JSON key.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$InvitationInitReq implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * SerializedName pins the JSON keys to Code, BizCode, Scenes and Extra, so renaming the Java
     * fields leaves them unchanged.
     */
    @SerializedName("Code")
    @RpcFieldTag(id = 1)
    public int code;
    @SerializedName("BizCode")
    @RpcFieldTag(id = 2)
    public String bizCode;
    @SerializedName("Scenes")
    @RpcFieldTag(id = 3)
    public String scenes;
    @SerializedName("Extra")
    @RpcFieldTag(id = 4)
    public String extra;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
