/*
 * Request message carrying a device user id, an address id and an integer period, plus the shared
 * base request under tag 255.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$SubmitChildrenActivityAddressReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long deviceUserId;

    @RpcFieldTag(id = 2)
    public long addressId;

    @RpcFieldTag(id = 3)
    public int period;

    /**
     * Gson uses the capitalized key "BaseReq" for this field.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
