/*
 * Response to taking a course off. It holds only the shared base response at tag 0xFF and returns
 * no course data.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Schedule$TakeOffCourseResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
