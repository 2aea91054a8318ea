/*
 * Response message that returns a single tutor reward record under tag 1 next to the shared base
 * response under tag 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TutorRewardRecord;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$GetTutorRewardRecordResp implements Serializable {
    /**
     * Fixed at 0, so Java serialization does not break when fields change.
     */
    public static final long serialVersionUID = 0L;
    /**
     * This is null when the reply carries no record; check it before use.
     */
    @RpcFieldTag(id = 1)
    public Model_Study_Room$TutorRewardRecord record;

    /**
     * Gson maps this field to "BaseResp".
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
