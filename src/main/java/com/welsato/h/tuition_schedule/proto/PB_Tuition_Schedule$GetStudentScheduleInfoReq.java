/*
 * Request for one student's schedule info, naming the student by a user ID and an app ID. The base
 * request sits at tag 0xFF.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Schedule$GetStudentScheduleInfoReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 0x1)
    public long studentUserID;

    /**
     * An int, unlike the long user ID beside it, so don't pass one where the other is expected.
     */
    @RpcFieldTag(id = 0x2)
    public int studentAppID;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

}
