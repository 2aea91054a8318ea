package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A subject and the label shown for it on the history room cards (CourseAdapter builds its subject
 * map from these). The callers show no tags, so the fields are numbered in declaration order.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$SubjectLabelMapping implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Integer subject;

    @RpcFieldTag(id = 2)
    public String subjectLabel;
}
