/*
 * Returns a list of tutor reports at wire id 1 and an int total at id 2, with the shared BaseResp
 * at id 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TutorReport;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$ScanTutorReportResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Room$TutorReport> tutorReport;
    /**
     * Kept apart from the list, so nothing here ties it to tutorReport.size(); a total of 12 can
     * arrive with a list of 4.
     */
    @RpcFieldTag(id = 2)
    public int total;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
