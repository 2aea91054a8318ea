/*
 * Reply to the tutor patch, returning the tutor room info object beside the base response.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TutorRoomInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$TutorPatchResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName(
            value = "BaseResp"
    )
    public PB_Base$BaseResp baseResp;
    /**
     * Null when absent, so callers must handle the missing case before reading its fields.
     */
    @RpcFieldTag(
            id = 1
    )
    public Model_Study_Room$TutorRoomInfo tutorRoom;
}
