/*
 * Request that asks for resources by a list of meta keys, with extra variables sent as one string.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$ListResourceReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * A single String, not a map; the shown code sets no format for its contents.
     */
    @RpcFieldTag(id = 1)
    public String customVars;
    /**
     * Marked repeated, so the keys map onto a Java List under field id 2.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<String> resourceMetaKeys;
}
