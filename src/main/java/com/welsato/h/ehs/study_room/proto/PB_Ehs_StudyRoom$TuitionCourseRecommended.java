package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A recommended tutoring course and its time. The fields the study room service reads; no caller shows
 * the wire tags, so they are numbered in declaration order.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$TuitionCourseRecommended implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long startTimeMsec;
    @RpcFieldTag(id = 2)
    public long endTimeMsec;
}
