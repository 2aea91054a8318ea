/*
 * Request for courses between two dates for one student. Unlike the other student requests here,
 * it carries only the user ID and has no app ID field.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Schedule$ListTuitionCoursesReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 0x1)
    public long startDateMsec;

    @RpcFieldTag(id = 0x2)
    public long endDateMsec;

    @RpcFieldTag(id = 0x3)
    public long studentUserID;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

}
