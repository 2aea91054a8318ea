/*
 * Reply to one scan step, carrying a hasMore flag, a newCursor, the repeated list of inbox
 * messages and a readCursor, then the base response at tag 255. newCursor and readCursor are
 * separate fields with their own tags, 2 and 4.
 */
package com.taldatec.user.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;
import com.taldatec.user.inbox_message.proto.PB_InboxMessage$InboxMessage;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final  class PB_Message$ScanMessageResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
        id = 1
    )
    public boolean hasMore;
    @RpcFieldTag(
        id = 2
    )
    public long newCursor;
    /**
     * Tag 3 is repeated; the list itself is null until it is assigned, not empty.
     */
    @RpcFieldTag(
        id = 3,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_InboxMessage$InboxMessage> inboxMessages;
    @RpcFieldTag(
        id = 4
    )
    public long readCursor;
    @SerializedName("BaseResp")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base$BaseResp baseResp;
}
