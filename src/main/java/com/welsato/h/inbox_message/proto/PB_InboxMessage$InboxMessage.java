package com.welsato.h.inbox_message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


/**
 * One message of the inbox: the list shows its title, content and red dot, the detail page its body.
 * No caller shows the wire tags: the fields are numbered in declaration order.
 */
@RpcKeep
public final class PB_InboxMessage$InboxMessage implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * The message id; the list matches rows and read marks by it.
     */
    @RpcFieldTag(id = 1)
    @SerializedName("message_id")
    public long messageId;

    /**
     * The kind of message; 8 is a notification, the one kind with a detail page.
     */
    @RpcFieldTag(id = 2)
    @SerializedName("message_type")
    public int messageType;

    /**
     * 1 unread (the row shows its red dot), 2 read.
     */
    @RpcFieldTag(id = 3)
    @SerializedName("message_status")
    public int messageStatus;

    /**
     * The body; a notification message carries its notification here.
     */
    @RpcFieldTag(id = 4)
    @SerializedName("message_body_v2")
    public PB_InboxMessage$MessageBodyV2 messageBodyV2;
}
