package com.welsato.h.inbox_payload.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One message of the inbox that the persistent connection delivers: its type and sub-type pick the
 * listener, index and createAt place it in the inbox cursor, body or binaryBody carry the content.
 * Only the fields that callers read are here; the tags follow their order.
 */
@RpcKeep
public final class PB_InboxPayload$InboxPayload implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 1
    )
    public int type;
    @RpcFieldTag(
            id = 2
    )
    public int subType;
    @RpcFieldTag(
            id = 3
    )
    public long index;
    @RpcFieldTag(
            id = 4
    )
    public long createAt;
    @RpcFieldTag(
            id = 5
    )
    public PB_InboxPayload$PayloadBody body;
    @RpcFieldTag(
            id = 6
    )
    public byte[] binaryBody;

    public PB_InboxPayload$InboxPayload() {
    }
}
