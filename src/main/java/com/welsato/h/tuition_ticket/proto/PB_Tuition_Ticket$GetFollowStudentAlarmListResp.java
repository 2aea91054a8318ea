/*
 * Response message splitting supervise alarms into three repeated lists, batch, urgent and normal,
 * alongside a count and the shared base response.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket$SuperviseAlarm;

import java.io.Serializable;
import java.util.List;

/**
 * The REPEATED label on tags 1 to 3 marks list fields; each list is null until it is assigned.
 */
@RpcKeep
public final class PB_Tuition_Ticket$GetFollowStudentAlarmListResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    // 批量处理
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tuition_Ticket$SuperviseAlarm> batchAlarms;

    // 紧急
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tuition_Ticket$SuperviseAlarm> urgentAlarms;

    // 一般
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tuition_Ticket$SuperviseAlarm> normalAlarms;

    /**
     * A separate long, not computed from the list sizes anywhere in this class.
     */
    @RpcFieldTag(id = 4)
    public long showCount;
}
