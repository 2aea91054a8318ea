/*
 * Reply holding a TutorReport at tag 1 and the base response at tag 255; the V2 reply has the same
 * shape but puts a TutorReportV2 in its tag-1 field.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TutorReport;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$LoadOnDayTutorReportResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Study_Room$TutorReport report;

    /**
     * Gson serializes this field under "BaseResp".
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_STUDY_ROOM$LoadOnDayTutorReportResp() {
    }
}
