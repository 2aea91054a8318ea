/*
 * Request for one message, carrying a message id, an inbox index and the shared request envelope.
 */
package com.welsato.h.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Message$LoadMessageReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 2)
    public long indexOfInbox;

    /**
     * A primitive long, so it is 0 when unset, as is indexOfInbox.
     */
    @RpcFieldTag(id = 1)
    public long messageId;

    /**
     * The annotation fixes the JSON key as BaseReq whatever naming rule the serializer uses.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;
}
