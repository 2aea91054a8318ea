/*
 * Request body for loading a single message, sent as a messageId and an indexOfInbox, each with
 * its own RPC field tag, plus the common base request.
 */
package com.taldatec.user.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseReq;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final  class PB_Message$LoadMessageReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
        id = 1
    )
    public long messageId;
    @RpcFieldTag(
        id = 2
    )
    public long indexOfInbox;
    /**
     * Gson reads and writes this field under the key "BaseReq", not the Java field name; the RPC
     * layer uses tag 255.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base$BaseReq baseReq;
}
