/*
 * Result of a student joining a study room: the room id, the student's record, raise-hand data and
 * three boolean flags.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$RaiseHandsStudent;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudentInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$StudentJoinStudyRoomResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName(
            value = "BaseResp"
    )
    public PB_Base$BaseResp baseResp;
    /**
     * The three booleans default to false when absent, so a missing flag reads the same as an
     * explicit false.
     */
    @RpcFieldTag(
            id = 1
    )
    public boolean autoRaiseHand;
    /**
     * Object fields such as this one and student are null when absent, unlike the primitive fields
     * beside them, which fall back to false or 0.
     */
    @RpcFieldTag(
            id = 2
    )
    public Model_Study_Room$RaiseHandsStudent raiseHandInfo;
    @RpcFieldTag(
            id = 3
    )
    public boolean isFirstJoin;
    @RpcFieldTag(
            id = 4
    )
    public long studyRoomId;
    @RpcFieldTag(
            id = 5
    )
    public Model_Study_Room$StudentInfo student;
    @RpcFieldTag(
            id = 6
    )
    public boolean superviseEnabled;
}
