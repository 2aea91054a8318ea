/*
 * Request to generate courses for one schedule, named by scheduleId, under a generation rule
 * object. Clashing dates are reported back in GenTuitionCoursesResp.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$TuitionCourseGenRule;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Schedule$GenTuitionCoursesReq implements Serializable {

    public static final long serialVersionUID = 0L;
    /**
     * Spelled "Id" here where other requests use "ID". Gson keys follow field names unless
     * annotated, so the spelling matters.
     */
    @RpcFieldTag(id = 0x1)
    public long scheduleId;

    @RpcFieldTag(id = 0x2)
    public Model_Tuition_Course$TuitionCourseGenRule genRule;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

}
