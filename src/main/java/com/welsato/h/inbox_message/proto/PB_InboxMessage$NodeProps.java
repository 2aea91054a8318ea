package com.welsato.h.inbox_message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


/**
 * The properties of a node.
 * No caller shows the wire tags: the fields are numbered in declaration order.
 */
@RpcKeep
public final class PB_InboxMessage$NodeProps implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Set on link nodes.
     */
    @RpcFieldTag(id = 1)
    @SerializedName("link_props")
    public PB_InboxMessage$LinkProps linkProps;
}
