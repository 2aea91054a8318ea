/*
 * Request to take a course off, naming it by courseID at tag 1. It has the same shape as the
 * extend-course request.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Schedule$TakeOffCourseReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 0x1)
    public long courseID;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

}
