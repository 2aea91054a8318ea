/*
 * Reply to a UGC scan with the same layout as ScanMessageResp: hasMore, newCursor, a repeated
 * message list and readCursor, plus the base response. Only the element type of the list differs.
 */
package com.taldatec.user.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;
import com.taldatec.user.inbox_message.proto.PB_InboxMessage$UgcMessage;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final  class PB_Message$ScanUgcMessageResp implements Serializable {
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
     * Shares tag 3 with inboxMessages in ScanMessageResp but holds UgcMessage elements, so each
     * response needs its own class to decode.
     */
    @RpcFieldTag(
        id = 3,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_InboxMessage$UgcMessage> ugcMessages;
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
