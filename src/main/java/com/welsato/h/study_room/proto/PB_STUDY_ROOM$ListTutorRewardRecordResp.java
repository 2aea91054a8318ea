/*
 * Response carrying a repeated list of TutorRewardRecord entries, an int total and the base
 * response at id 255 under the JSON key "BaseResp".
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TutorRewardRecord;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$ListTutorRewardRecordResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Room$TutorRewardRecord> records;
    /**
     * Total is declared int, so it cannot hold a value above Integer.MAX_VALUE.
     */
    @RpcFieldTag(id = 2)
    public int total;
    @RpcFieldTag(id = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base$BaseResp baseResp;
}
