/*
 * Response holding one class homework statistic and the shared base response. The statistic is a
 * reference, so it is null on a fresh instance and needs a check before its fields are read.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$ClassHomeworkStatistic;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$GetClassHomeworkStatisticResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public Model_Study_Room$ClassHomeworkStatistic statistic;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
