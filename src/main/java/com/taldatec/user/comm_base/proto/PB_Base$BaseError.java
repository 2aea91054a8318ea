/*
 * Serializable error payload carried in BaseResp, with RPC tags for the tagged form and Gson names
 * for JSON.
 */
package com.taldatec.user.comm_base.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Base$BaseError implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization compatible when fields change.
     */
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int code;

    @RpcFieldTag(id = 2)
    public int type;

    @RpcFieldTag(id = 3)
    public String title;

    @RpcFieldTag(id = 4)
    @SerializedName("e_message")
    public String eMessage;

    @RpcFieldTag(id = 5)
    public String nlp;

    @RpcFieldTag(id = 6)
    public String schema;

    @RpcFieldTag(id = 7)
    @SerializedName("confirm_button")
    public String confirmButton;

    @RpcFieldTag(id = 8)
    @SerializedName("cancel_button")
    public String cancelButton;

    /**
     * Tag ids jump from 8 to 10, so 9 is not assigned in this class.
     */
    @RpcFieldTag(id = 10)
    @SerializedName("error_comment")
    public String errorComment;
}
