/*
 * Holds an Nlu result: a domain, an intent and a string-to-string slot map. Every key takes its
 * JSON name from its field name.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_QuerySdk$NluResult implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 3)
    public String domain;
    @RpcFieldTag(id = 2)
    public String intent;
    /**
     * Map field with no REPEATED label. It is null until it is assigned.
     */
    @RpcFieldTag(id = 1)
    public Map<String, String> slots;

    public PB_QuerySdk$NluResult() {
    }
}
