/*
 * Response message returning one Model_Study_Room$StudyRoomBasic object alongside the base
 * response header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomBasic;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$CreateStudyRoomResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Nested message at id 1; the reference is null until set, so callers should check it before
     * reading its fields.
     */
    @RpcFieldTag(
            id = 1
    )
    public Model_Study_Room$StudyRoomBasic studyRoom;

    public PB_STUDY_ROOM$CreateStudyRoomResp() {
    }

}
