/*
 * Response that returns the resources for a resource listing, together with the common base
 * status.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$ListResourceResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Gson uses the JSON key "BaseResp" here, matching the other response types in this package.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * The repeated field id 1 becomes a List of Model_Bmw$Resource.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Bmw$Resource> resourceList;
}
