package com.welsato.h.short_id.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * The messages of this service name this type for one of their fields; none of its own fields is
 * read by a caller yet, so it carries none.
 */
@RpcKeep
public final class PB_ShortId$GetShortIdReq implements Serializable {
    public static final long serialVersionUID = 0L;
}
