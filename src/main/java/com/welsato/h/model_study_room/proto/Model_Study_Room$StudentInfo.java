package com.welsato.h.model_study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * A student's tutoring info. The fields the online class callers read; no caller shows the wire tags, so they are numbered in
 * declaration order.
 */
@RpcKeep
public final class Model_Study_Room$StudentInfo implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int status;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Room$Class> classes;
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$TuitionCourse> coursesOfToday;
    @RpcFieldTag(id = 4)
    public long advancedJoinTime;
    @RpcFieldTag(id = 5)
    public int tutorType;
}
