/*
 * A request carrying the shared BaseReq block, an int period, and a flag that asks for address
 * info; every field is public and set directly.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetChildrenActivityDetailReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
    public int period;

    /**
     * As a primitive boolean it can never be null, and it reads false unless set.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
    public boolean needAddressInfo;

}
