/*
 * Holds the Nlp settings sent with a request: a list of priority domains, a flag that limits
 * processing to them, and read and write cache switches. All of it is plain data for the RPC layer
 * and Gson.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$NlpConfig implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 2)
    @SerializedName("only_priority")
    public boolean onlyPriority;
    /**
     * Repeated field. A freshly constructed instance leaves this list null, not empty, so code
     * that reads it must allow for null.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("priority_domain")
    public List<String> priorityDomain;
    /**
     * Primitive booleans default to false, so an unset cache flag cannot be told apart from one
     * explicitly set to false.
     */
    @RpcFieldTag(id = 3)
    @SerializedName("read_cache")
    public boolean readCache;
    @RpcFieldTag(id = 4)
    @SerializedName("write_cache")
    public boolean writeCache;

    public PB_QuerySdk$NlpConfig() {
    }
}
