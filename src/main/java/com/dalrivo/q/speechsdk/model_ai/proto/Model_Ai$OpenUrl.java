/*
 * Pairs a schema string (tag 1) with a business string (tag 2). The fields are declared in reverse
 * tag order, so only the ids tie each field to its slot.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai$OpenUrl implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 2
    )
    public String business;
    @RpcFieldTag(
            id = 1
    )
    public String schema;
}
