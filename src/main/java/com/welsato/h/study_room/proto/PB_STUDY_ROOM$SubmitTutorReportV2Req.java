/*
 * Second form of the tutor report submission: it carries a TutorReportV2 object and, unlike the
 * first form, no isCreate flag.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TutorReportV2;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$SubmitTutorReportV2Req implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName(
            value = "BaseReq"
    )
    public PB_Base$BaseReq baseReq;
    /**
     * Null until assigned; this class does not check it.
     */
    @RpcFieldTag(
            id = 1
    )
    public Model_Study_Room$TutorReportV2 report;
}
