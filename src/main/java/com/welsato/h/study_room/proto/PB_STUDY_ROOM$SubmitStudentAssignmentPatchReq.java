/*
 * Applies one assignment patch to a list of students in a class, with an int action code
 * alongside.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_assignment.proto.Model_Assignment$AssignmentPatch;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$SubmitStudentAssignmentPatchReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName(
            value = "BaseReq"
    )
    public PB_Base$BaseReq baseReq;

    /**
     * One patch is paired with many student ids. Both the list and the patch are null until set,
     * and duplicate ids are not filtered here.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Long> studentUserIDs;
    @RpcFieldTag(
            id = 2
    )
    public Model_Assignment$AssignmentPatch patch;
    @RpcFieldTag(
            id = 3
    )
    public long classID;
    /**
     * Defaults to 0 when unset; this class defines no named values for it.
     */
    @RpcFieldTag(
            id = 4
    )
    public int action;
}
