/*
 * Response message for a page of answer reward records, with an int total and the base response.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$AnswerRewardRecord;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$ListAnswerRewardRecordResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * This field is marked REPEATED because it is a list, and it may be null when absent, so check
     * it before iterating.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Room$AnswerRewardRecord> records;

    /**
     * total is its own field under tag 2, apart from the list, and it reads as 0 when unset.
     */
    @RpcFieldTag(id = 2)
    public int total;

    /**
     * Gson maps this field to the JSON key "BaseResp".
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
