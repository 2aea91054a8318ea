/*
 * Response holding the tuition statistics for the requested day and the shared base response. The
 * statistic is null on a fresh instance, so callers check it before reading its fields.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TuitionStatistics;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$GetServiceStatisticsByDateResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public Model_Study_Room$TuitionStatistics statistic;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
