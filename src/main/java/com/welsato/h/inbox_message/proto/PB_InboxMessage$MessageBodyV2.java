package com.welsato.h.inbox_message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


/**
 * The body of an inbox message.
 * No caller shows the wire tags: the fields are numbered in declaration order.
 */
@RpcKeep
public final class PB_InboxMessage$MessageBodyV2 implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Set on notification messages.
     */
    @RpcFieldTag(id = 1)
    @SerializedName("notification")
    public PB_InboxMessage$Notification notification;
}
