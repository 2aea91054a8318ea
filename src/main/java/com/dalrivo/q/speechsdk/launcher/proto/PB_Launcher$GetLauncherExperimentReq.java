/*
 * A request that carries only the shared BaseReq block and declares no other fields.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetLauncherExperimentReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Gson writes this field under the key BaseReq, not under the field name.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

}
