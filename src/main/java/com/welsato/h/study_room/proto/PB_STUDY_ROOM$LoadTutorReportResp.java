/*
 * Reply that can carry a report in either form: a TutorReport at tag 1, a TutorReportV2 at tag 2,
 * and an int version at tag 3, plus the base response at tag 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TutorReport;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TutorReportV2;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$LoadTutorReportResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Study_Room$TutorReport tutorReport;

    @RpcFieldTag(id = 2)
    public Model_Study_Room$TutorReportV2 tutorReportV2;

    /**
     * Nothing in this class ties version to which report field is set; it defaults to 0.
     */
    @RpcFieldTag(id = 3)
    public int version;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_STUDY_ROOM$LoadTutorReportResp() {
    }
}
