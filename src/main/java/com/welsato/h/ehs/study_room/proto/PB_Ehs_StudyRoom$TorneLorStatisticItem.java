package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One statistic of a pupil's study-room session (GetTorneLorStudentStatisticResp.items): its type
 * (the study report reads 2, the teacher's likes, and 3, the classmates' cheers) and its value;
 * numbered in declaration order.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$TorneLorStatisticItem implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int type;

    @RpcFieldTag(id = 2)
    public PB_Ehs_StudyRoom$TorneLorStatisticValue value;
}
