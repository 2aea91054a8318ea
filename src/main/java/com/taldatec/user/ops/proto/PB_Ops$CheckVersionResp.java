/*
 * Version-check reply that carries a code, a message and a version string beside the common
 * BaseResp.
 */
package com.taldatec.user.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Ops$CheckVersionResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1)
    public int code;
    /**
     * The field name lastestVersion is the JSON key by default, so renaming the field would change
     * Gson's output even though tag 3 stays the same.
     */
    @RpcFieldTag(id = 3)
    public String lastestVersion;
    @RpcFieldTag(id = 2)
    public String message;

    public PB_Ops$CheckVersionResp() {
    }
}
