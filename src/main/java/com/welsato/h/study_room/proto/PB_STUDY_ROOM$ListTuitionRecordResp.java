/*
 * Response carrying a repeated list of TuitionRecord entries, one TuitionData object in the
 * statistics field, a long total and the base response at id 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TuitionData;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TuitionRecord;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$ListTuitionRecordResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Room$TuitionRecord> records;
    /**
     * The statistics object and the records list are separate fields, and each stays null until
     * assigned on its own.
     */
    @RpcFieldTag(id = 2)
    public Model_Study_Room$TuitionData statistics;
    @RpcFieldTag(id = 3)
    public long total;
    @RpcFieldTag(id = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base$BaseResp baseResp;
}
