/*
 * Updates a tutor session: the study room and tutor room ids, a reuse count, a status code, the
 * target user ids and a failure reason.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$TutorPatchReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName(
            value = "BaseReq"
    )
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
            id = 1
    )
    public long studyRoomId;
    @RpcFieldTag(
            id = 2
    )
    public long tutorRoomId;
    /**
     * A long count beside the two room ids, 0 when unset.
     */
    @RpcFieldTag(
            id = 3
    )
    public long tutorRoomReuseTimes;
    @RpcFieldTag(
            id = 4
    )
    public int status;
    /**
     * Target uids go in a REPEATED list of boxed Long, which is null when unset.
     */
    @RpcFieldTag(
            id = 5,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Long> targetUid;
    /**
     * Free text, null when absent. This class sends it whatever the status value is.
     */
    @RpcFieldTag(
            id = 6
    )
    public String failureReason;
}
