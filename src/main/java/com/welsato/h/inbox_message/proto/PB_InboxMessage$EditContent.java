package com.welsato.h.inbox_message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The rich text of a notification: its lines, and the same text flat for the list row.
 * No caller shows the wire tags: the fields are numbered in declaration order.
 */
@RpcKeep
public final class PB_InboxMessage$EditContent implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * The lines, shown one below the other.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("lines")
    public List<PB_InboxMessage$LineData> lines;

    /**
     * The whole text without styling.
     */
    @RpcFieldTag(id = 2)
    @SerializedName("raw_text")
    public String rawText;
}
