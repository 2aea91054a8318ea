/*
 * Response holding a repeated list of reward records, an int total and the shared base response at
 * id 255, which Gson writes under the key "BaseResp".
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$CommonRewardRecord;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$ListCommonRewardRecordResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * The REPEATED label marks this as a list field, and Java leaves it null until a list is
     * assigned.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Room$CommonRewardRecord> records;
    @RpcFieldTag(id = 2)
    public int total;
    @RpcFieldTag(id = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base$BaseResp baseResp;
}
