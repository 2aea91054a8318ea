package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * The data of a material event: which material (id) of which slot meta (metaKey). The web dialog
 * sends it as the JSON text of a TiangongEvent's eventData.
 */
@RpcKeep
public final class Model_Bmw$MaterialEventData implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String id;

    @RpcFieldTag(id = 2)
    public String metaKey;
}
