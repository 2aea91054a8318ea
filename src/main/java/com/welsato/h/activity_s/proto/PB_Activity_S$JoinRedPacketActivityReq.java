/*
 * Request body for joining a red packet activity, naming a task by an integer code and passing a
 * separate parameter object for that task, with the base request under tag 255.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_activity_s.proto.Model_Activity_S$ActivityTaskParam;

import java.io.Serializable;

/**
 * 加入红包活动
 */
@RpcKeep
public final class PB_Activity_S$JoinRedPacketActivityReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
        id = 1
    )
    public int taskCode;
    /**
     * Nested object sent under tag 2, and null when not set.
     */
    @RpcFieldTag(
        id = 2
    )
    public Model_Activity_S$ActivityTaskParam taskParam;

}
