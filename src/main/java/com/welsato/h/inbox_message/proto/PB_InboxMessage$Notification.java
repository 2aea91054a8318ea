package com.welsato.h.inbox_message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An inbox notification: its title, its rich text and when it was sent. msgSendTime has tag 1;
 * no caller shows the other tags, so they follow in declaration order.
 */
@RpcKeep
public final class PB_InboxMessage$Notification implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * When the message was sent, in seconds.
     */
    @RpcFieldTag(id = 1)
    @SerializedName("msg_send_time")
    public long msgSendTime;

    /**
     * The title, shown on the list row and at the top of the detail page.
     */
    @RpcFieldTag(id = 2)
    @SerializedName("msg_title")
    public String msgTitle;

    /**
     * The rich text of the notification.
     */
    @RpcFieldTag(id = 3)
    @SerializedName("edit_content")
    public PB_InboxMessage$EditContent editContent;
}
