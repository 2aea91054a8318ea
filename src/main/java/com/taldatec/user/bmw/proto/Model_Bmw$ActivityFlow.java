/*
 * Pairs a flow's meta, which holds the node tree, with its config; both are nested objects that
 * stay null until set, so callers must check each.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Bmw$ActivityFlow implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public Model_Bmw$ActivityFlowMeta meta;

    @RpcFieldTag(
        id = 2
    )
    public Model_Bmw$ActivityFlowConfig config;
}
