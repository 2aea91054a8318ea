/*
 * A reply carrying BaseResp, an enableTorneLor flag, and three int location values for assignment,
 * TorneLor and alarm.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetLauncherExperimentResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
    public boolean enableTorneLor;

    /**
     * The three location ints are plain numbers with no range check in this class, and each one
     * reads 0 when unset.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
    public int assignmentLocation;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
    public int torneLorLocation;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
    public int alarmLocation;

}
