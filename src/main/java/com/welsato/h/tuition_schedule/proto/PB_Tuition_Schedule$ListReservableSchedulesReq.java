/*
 * Request for the schedules a student may reserve. The student is named by a long user ID and an
 * int app ID, and the base request sits at 0xFF.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Schedule$ListReservableSchedulesReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 0x1)
    public long studentUserID;

    @RpcFieldTag(id = 0x2)
    public int studentAppID;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

}
