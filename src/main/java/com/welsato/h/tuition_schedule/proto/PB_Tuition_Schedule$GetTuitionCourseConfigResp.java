/*
 * Response holding one course service info object at tag 1 and the base response at tag 0xFF. It
 * answers the parameterless GetTuitionCourseConfigReq.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_schedule.proto.Model_Tuition_Schedule$CourseServiceInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Schedule$GetTuitionCourseConfigResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 0x1)
    public Model_Tuition_Schedule$CourseServiceInfo serviceInfo;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
