/*
 * Carries a homework id at wire id 1 and a boolean flag at id 2, plus the shared BaseReq at id
 * 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$RequestHomeworkTuitionReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long homeworkId;
    /**
     * This is a primitive boolean, so a caller that never sets it sends false.
     */
    @RpcFieldTag(id = 2)
    public boolean hasExtendedCourseTimea;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
