package com.welsato.h.model_activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * The fields are the ones the red-packet callers read; no caller shows their wire tags, so they are
 * numbered in declaration order.
 */
@RpcKeep
public final class Model_Activity_S$RedPacket implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long packetID;
    @RpcFieldTag(id = 2)
    public int type;
    @RpcFieldTag(id = 3)
    public int subType;
    // 金额，单位分
    @RpcFieldTag(id = 4)
    public long amount;
}
