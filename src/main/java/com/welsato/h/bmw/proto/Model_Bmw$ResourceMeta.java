package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A resource slot's meta; its key (for example "JIN_GANG_POS") names the slot.
 */
@RpcKeep
public final class Model_Bmw$ResourceMeta implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String key;
}
