package com.welsato.h.model_tuition_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * The fields that the study room widgets read (RoomWidgetInfoBean); the tags follow their order.
 * connectType (read by TuitionRoomInfo) follows the others.
 */
@RpcKeep
public final class Model_Tuition_Course$Course implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long courseId;

    @RpcFieldTag(id = 2)
    public String courseName;

    @RpcFieldTag(id = 3)
    public int courseType;

    @RpcFieldTag(id = 4)
    public int roomUserLimit;

    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> gradeList;

    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> subjectList;

    @RpcFieldTag(id = 7)
    public int connectType;
}
