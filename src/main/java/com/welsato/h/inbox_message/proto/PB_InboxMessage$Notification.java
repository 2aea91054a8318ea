package com.welsato.h.inbox_message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An inbox notification; callers read only when it was sent.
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
}
