/*
 * Response to the single-message load, holding one inbox message and the shared response envelope.
 */
package com.welsato.h.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$InboxMessage;

import java.io.Serializable;

@RpcKeep
public final class PB_Message$LoadMessageResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * An object reference, so it stays null until a message is assigned.
     */
    @RpcFieldTag(id = 1)
    public PB_InboxMessage$InboxMessage inboxMessage;

    /**
     * The JSON key is fixed to BaseResp. Tag 255 matches the envelope tag used by every request
     * and response in these messages.
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;
}
