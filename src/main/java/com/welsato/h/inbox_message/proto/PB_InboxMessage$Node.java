package com.welsato.h.inbox_message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One node of a line: 0 plain text, 2 a link whose visible text is its first child's text.
 * No caller shows the wire tags: the fields are numbered in declaration order.
 */
@RpcKeep
public final class PB_InboxMessage$Node implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 0 text, 2 link; the detail page drops other kinds.
     */
    @RpcFieldTag(id = 1)
    @SerializedName("type")
    public int type;

    /**
     * The text of a text node.
     */
    @RpcFieldTag(id = 2)
    @SerializedName("text")
    public String text;

    /**
     * The child nodes; a link shows its first child.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("children")
    public List<PB_InboxMessage$Node> children;

    /**
     * The properties of the node; a link keeps its target here.
     */
    @RpcFieldTag(id = 4)
    @SerializedName("props")
    public PB_InboxMessage$NodeProps props;
}
