/*
 * Response carrying one answer reward record and the shared base response. This class only wraps
 * the record and holds no details itself. The record is null until the decoder or the caller sets
 * it.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$AnswerRewardRecord;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$GetAnswerRewardRecordResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public Model_Study_Room$AnswerRewardRecord record;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
