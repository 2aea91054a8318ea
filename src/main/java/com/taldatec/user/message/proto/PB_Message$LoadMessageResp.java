/*
 * Reply to a single-message load, holding one inbox message under tag 1 and the common base
 * response under tag 255.
 */
package com.taldatec.user.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;
import com.taldatec.user.inbox_message.proto.PB_InboxMessage$InboxMessage;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final  class PB_Message$LoadMessageResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * An object field, so it stays null until it is assigned or filled by deserialization; callers
     * must check for null before reading it.
     */
    @RpcFieldTag(
        id = 1
    )
    public PB_InboxMessage$InboxMessage inboxMessage;
    @SerializedName("BaseResp")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base$BaseResp baseResp;
}
