/*
 * Response to the extend call: the course record, the extended end time and the shared base
 * response. Callers read the public fields, which stay null or zero until they are filled.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$TuitionCourse;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$ExtendTuitionCourseResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public Model_Tuition_Course$TuitionCourse course;
    @RpcFieldTag(id = 2)
    public long extendedEndTimeSec;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
