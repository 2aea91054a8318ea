/*
 * Holds the error details of a response: a numeric code and type plus text fields. Each field is
 * bound to an RPC tag id and, where the Java name differs, to a snake_case Gson JSON key. Fields
 * without @SerializedName, such as "title", use their Java names.
 */
package com.welsato.h.comm_base.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Base$BaseError implements Serializable {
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
     * Tag ids run from 1 to 8 and then jump to 10, so id 9 is not used by this class.
     */
    @RpcFieldTag(id = 10)
    @SerializedName("error_comment")
    public String errorComment;



    public PB_Base$BaseError() {
    }
}
