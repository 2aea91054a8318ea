/*
 * Request message for one tutor reward record, identified by teacher uid and record id, plus the
 * base header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$GetTutorRewardRecordReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * teacherUid and recordId are primitive longs, so either one reads as 0 when unset, never
     * null.
     */
    @RpcFieldTag(id = 1)
    public long teacherUid;
    @RpcFieldTag(id = 2)
    public long recordId;

    /**
     * Gson uses the JSON key "BaseReq".
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
