package com.welsato.h.inbox.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Tells the inbox how far this client has read (inbox.PayloadProcessor.fetchCursor). Callers show no wire
 * tags: the field is numbered in declaration order.
 */
@RpcKeep
public final class PB_Inbox$UploadReadCursorReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long cursor;
}
