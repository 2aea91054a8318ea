/*
 * Answers the bulk resource-material delete: tag 1 is the repeated failedIDS list of strings, and
 * tag 255 is the shared base response, which Gson keys as "BaseResp" in JSON.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$DeleteResourceMaterialResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<String> failedIDS;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
