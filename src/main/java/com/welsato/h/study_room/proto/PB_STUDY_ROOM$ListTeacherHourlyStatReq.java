/*
 * Request with a TimeRange object, a long offset and count, and the base request at id 255; it
 * carries no other filter fields.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_tuition_salary.proto.Model_Tuition_Salary$TimeRange;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$ListTeacherHourlyStatReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * This is an object field, so it is null until a TimeRange is assigned.
     */
    @RpcFieldTag(id = 1)
    public Model_Tuition_Salary$TimeRange timeRange;
    @RpcFieldTag(id = 2)
    public long offset;
    @RpcFieldTag(id = 3)
    public long count;
    @RpcFieldTag(id = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base$BaseReq baseReq;
}
