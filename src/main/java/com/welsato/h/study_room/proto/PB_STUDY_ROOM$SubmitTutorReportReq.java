/*
 * Sends a tutor report, with isCreate set alongside the report object.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TutorReport;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$SubmitTutorReportReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName(
            value = "BaseReq"
    )
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
            id = 1
    )
    public Model_Study_Room$TutorReport report;
    /**
     * Defaults to false when absent, so a sender that leaves it unset decodes the same as one that
     * sends false.
     */
    @RpcFieldTag(
            id = 2
    )
    public boolean isCreate;
}
