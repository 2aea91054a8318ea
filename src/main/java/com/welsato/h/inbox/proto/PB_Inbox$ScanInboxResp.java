package com.welsato.h.inbox.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.welsato.h.inbox_payload.proto.PB_InboxPayload$InboxPayload;

import java.util.List;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * The inbox payloads after the asked cursor, oldest first (inbox.PayloadProcessor.fetch). Callers show no
 * wire tags: the field is numbered in declaration order.
 */
@RpcKeep
public final class PB_Inbox$ScanInboxResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_InboxPayload$InboxPayload> payloads;
}
