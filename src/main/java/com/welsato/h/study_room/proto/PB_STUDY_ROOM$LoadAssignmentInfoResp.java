/*
 * Response that maps Long keys to AssignmentInfo values, with the base response at id 255. The map
 * field carries no REPEATED label, unlike the list fields in sibling types.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$AssignmentInfo;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_STUDY_ROOM$LoadAssignmentInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * The map stays null until assigned, so readers must check it before doing lookups.
     */
    @RpcFieldTag(id = 1)
    public Map<Long, Model_Study_Room$AssignmentInfo> assignmentInfos;
    @RpcFieldTag(id = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base$BaseResp baseResp;
}
