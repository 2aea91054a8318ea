/*
 * Request message naming a student, a teacher and an int subject code, with the base request
 * header under id 255; callers set fields directly before sending.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$AddTuitionPlanReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(
            id = 1
    )
    public long studentId;

    @RpcFieldTag(
            id = 2
    )
    public long teacherId;

    /**
     * subject is a plain int, so no allowed-value check happens here; any value is accepted,
     * including 0 from an unset field.
     */
    @RpcFieldTag(
            id = 3
    )
    public int subject;

    public PB_STUDY_ROOM$AddTuitionPlanReq() {
    }

}
