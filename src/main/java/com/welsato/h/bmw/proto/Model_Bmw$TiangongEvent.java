package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One event reported to the Tiangong service: its type (a TiangongEventType value) and its data as
 * JSON text.
 */
@RpcKeep
public final class Model_Bmw$TiangongEvent implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int eventType;

    @RpcFieldTag(id = 2)
    public String eventData;
}
