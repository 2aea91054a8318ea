/*
 * Response to a course extension. It returns the course object at tag 1, an extension length at
 * tag 2 and the base response at 0xFF.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$TuitionCourse;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Schedule$ExtendTuitionCourseResp implements Serializable {

    public static final long serialVersionUID = 0L;

    // 延长课程
    @RpcFieldTag(id = 0x1)
    public Model_Tuition_Course$TuitionCourse course;

    // 延长时长
    @RpcFieldTag(id = 0x2)
    public long extendedDurationSec;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
