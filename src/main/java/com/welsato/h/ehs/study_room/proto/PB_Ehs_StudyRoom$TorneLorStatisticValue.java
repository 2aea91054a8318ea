package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * The number of a study-room statistic (TorneLorStatisticItem.value): the study report reads its
 * value as a count. The name is this project's: the callers only read the field.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$TorneLorStatisticValue implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long value;
}
