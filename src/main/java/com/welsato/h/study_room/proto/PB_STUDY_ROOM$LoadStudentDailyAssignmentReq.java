/*
 * Request for the daily assignments of several students: a dateMsec value at tag 1, a repeated
 * list of student user IDs at tag 2, and a boolean flag at tag 3, beside the base request at tag
 * 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$LoadStudentDailyAssignmentReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long dateMsec;

    /**
     * Holds boxed Long values and is null until a list is assigned.
     */
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Long> studentUserIDs;

    /**
     * Defaults to false when unset.
     */
    @RpcFieldTag(id = 3)
    public boolean needHomeworkDetail;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_STUDY_ROOM$LoadStudentDailyAssignmentReq() {
    }
}
