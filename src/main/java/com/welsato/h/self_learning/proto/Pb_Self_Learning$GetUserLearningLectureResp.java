package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * The lecture a user is learning in now, or why not (failCode 0 is success). The fields
 * GoClassmateStudyRoomJob reads; no caller shows the wire tags, so they are numbered in declaration
 * order.
 */
@RpcKeep
public final class Pb_Self_Learning$GetUserLearningLectureResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int failCode;
    @RpcFieldTag(id = 2)
    public com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$Lecture lecture;
}
