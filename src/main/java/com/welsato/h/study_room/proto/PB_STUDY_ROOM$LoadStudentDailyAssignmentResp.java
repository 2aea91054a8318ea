/*
 * Reply mapping a Long key to each DailyAssignment at tag 1, with the base response at tag 255;
 * the map is null until set.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_assignment.proto.Model_Assignment$DailyAssignment;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_STUDY_ROOM$LoadStudentDailyAssignmentResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * This is a map field with no REPEATED label, unlike the list fields in the requests.
     */
    @RpcFieldTag(id = 1)
    public Map<Long, Model_Assignment$DailyAssignment> assignments;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_STUDY_ROOM$LoadStudentDailyAssignmentResp() {
    }
}
