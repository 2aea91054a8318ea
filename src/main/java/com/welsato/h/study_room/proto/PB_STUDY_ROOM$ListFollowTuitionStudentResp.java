/*
 * Response holding a student list, two int counts (total at id 1 and filteredTotal at id 3) and
 * the base response at id 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TuitionStudent;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$ListFollowTuitionStudentResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int total;
    /**
     * Unset counts read as 0 and an unset list reads as null, so readers must check the list for
     * null before iterating.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Room$TuitionStudent> students;
    @RpcFieldTag(id = 3)
    public int filteredTotal;
    @RpcFieldTag(id = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base$BaseResp baseResp;
}
