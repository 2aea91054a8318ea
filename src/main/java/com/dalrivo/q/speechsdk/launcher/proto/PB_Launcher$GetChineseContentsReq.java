/*
 * A request that carries only the shared BaseReq block under tag id 255, with no fields of its
 * own.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetChineseContentsReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * SerializedName makes Gson use the key BaseReq instead of the field name baseReq.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

}
