/*
 * Response holder with an int code, a message string and a version string beside the shared base
 * response.
 */
package com.welsato.h.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Ops$CheckVersionResp implements Serializable {
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1)
    public int code;
    /**
     * Gson uses the name lastestVersion as it stands for the JSON key, so renaming the field
     * changes the key.
     */
    @RpcFieldTag(id = 3)
    public String lastestVersion;
    @RpcFieldTag(id = 2)
    public String message;

    public static final long serialVersionUID = 0;
}
