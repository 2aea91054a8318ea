/*
 * Serializable RPC data holder that joins one activity flow's meta definition under tag 1 with its
 * config under tag 2.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Bmw$ActivityFlow implements Serializable {
    public static final long serialVersionUID = 0L;

    // activity flow meta info
    @RpcFieldTag(id = 1)
    public Model_Bmw$ActivityFlowMeta meta;

    @RpcFieldTag(id = 2)
    public Model_Bmw$ActivityFlowConfig config;

}
