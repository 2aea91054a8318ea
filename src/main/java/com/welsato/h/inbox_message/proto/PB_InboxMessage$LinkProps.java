package com.welsato.h.inbox_message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


/**
 * Where a link node goes.
 * No caller shows the wire tags: the fields are numbered in declaration order.
 */
@RpcKeep
public final class PB_InboxMessage$LinkProps implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * The route or url that a click on the link opens.
     */
    @RpcFieldTag(id = 1)
    @SerializedName("href")
    public String href;
}
