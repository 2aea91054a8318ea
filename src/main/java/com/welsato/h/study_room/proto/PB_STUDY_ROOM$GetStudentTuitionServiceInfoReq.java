/*
 * Request message that selects a student's tuition service info by device uid and day, plus the
 * shared base header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$GetStudentTuitionServiceInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Both keys are primitive longs, so an unset value reads as 0 rather than null.
     */
    @RpcFieldTag(id = 1)
    public long deviceUid;
    @RpcFieldTag(id = 2)
    public long day;

    /**
     * Gson uses the JSON key "BaseReq" for this field.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
