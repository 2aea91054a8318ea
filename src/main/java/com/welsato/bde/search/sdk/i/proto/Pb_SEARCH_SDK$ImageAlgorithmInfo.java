package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The fields and tags of the same message in com/welsato/search/sdk/i/proto/Pb_SEARCH_SDK.java
 * (the search callers name it here, as a top-level class).
 */
@RpcKeep
public final class Pb_SEARCH_SDK$ImageAlgorithmInfo implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Pb_SEARCH_SDK$ImageAlgorithm algorithm;

    /**
     * The JSON keys "IsSuccess" and "IsUsed" are capitalised while the Java fields are
     * lowerCamel. Renaming a field keeps its JSON key; changing the annotation does not.
     */
    @RpcFieldTag(id = 3)
    @SerializedName("IsSuccess")
    public boolean isSuccess;

    @RpcFieldTag(id = 2)
    @SerializedName("IsUsed")
    public boolean isUsed;

    @RpcFieldTag(id = 4)
    public long usedTime;
}
