package com.welsato.h.inbox.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Asks the inbox for the payloads after a cursor (inbox.PayloadProcessor.fetch). Callers show no wire tags:
 * the field is numbered in declaration order.
 */
@RpcKeep
public final class PB_Inbox$ScanInboxReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long cursor;
}
