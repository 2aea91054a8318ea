/*
 * Response returning a list of alarm-with-reason objects under tag 1 beside the base envelope
 * under tag 255, serialized through the RPC field tags.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TuitionCourseAlarmWithReason;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Ticket$MGetSuperviseTicketAlarmReasonResp implements Serializable {
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * The class keeps no index or key that links these entries to the ids sent in the request's
     * alarmIds.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Room$TuitionCourseAlarmWithReason> alarmReasons;

    public static final long serialVersionUID = 0;
}
