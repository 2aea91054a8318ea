/*
 * Response holding one on/off switch and three int positions for the assignment, self-study and
 * alarm items, with the shared base response at 255.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetLauncherExperimentResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 是否开启自主学习
     */
    @RpcFieldTag(id = 1)
    public boolean enableTorneLor;
    /**
     * 作业位置
     */
    @RpcFieldTag(id = 2)
    public int assignmentLocation;
    /**
     * 自主学习位置
     */
    @RpcFieldTag(id = 3)
    public int torneLorLocation;
    /**
     * 闹钟位置
     */
    @RpcFieldTag(id = 4)
    public int alarmLocation;
    /**
     * Shared base response, field 255, JSON key "BaseResp".
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
