package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One material of a resource slot: its id and name, the key of its slot's meta, and its content
 * as the JSON text the client parses (originalData), and the window it is shown in (startTime,
 * endTime in ms, read by app.sdkimpl.ResourceResponseHandler; no caller shows their tags, so they
 * follow in declaration order).
 */
@RpcKeep
public final class Model_Bmw$ResourceMaterial implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String id;

    @RpcFieldTag(id = 2)
    public String name;

    @RpcFieldTag(id = 3)
    public String resourceMetaKey;

    @RpcFieldTag(id = 4)
    public String originalData;

    @RpcFieldTag(id = 5)
    public long startTime;

    @RpcFieldTag(id = 6)
    public long endTime;
}
