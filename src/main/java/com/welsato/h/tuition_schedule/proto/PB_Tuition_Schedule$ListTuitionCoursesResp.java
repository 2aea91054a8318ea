/*
 * Response returning the matched courses as a repeated list of course objects.
 * ExtendTuitionCourseResp returns the same type singly; the base response sits at tag 0xFF.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$TuitionCourse;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Schedule$ListTuitionCoursesResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 0x1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tuition_Course$TuitionCourse> courses;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
