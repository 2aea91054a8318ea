package com.welsato.h.model_study_room.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * The commands of a study room push, by the numbers StudyRoomStatusDispatcher routes: 11 carries
 * the tutor-room invitation, 12 the tutor-room status change (the payload fields they fill); 8
 * closes the room (the online class service stops); 2, 4 and 7 change the study room's status. No
 * caller shows the other names, so these are named by what the dispatcher does with them.
 */
@RpcKeep
public enum Model_Study_Room$StudyRoomPushCMD {
    @SerializedName("0")
    StudyRoomPushCMD_UNSPECIFIED(0),
    @SerializedName("2")
    StudyRoomPushCMD_StudyRoomStatus2(2),
    @SerializedName("4")
    StudyRoomPushCMD_StudyRoomStatus4(4),
    @SerializedName("7")
    StudyRoomPushCMD_StudyRoomStatus7(7),
    @SerializedName("8")
    StudyRoomPushCMD_StudyRoomClose(8),
    @SerializedName("11")
    StudyRoomPushCMD_TutorRoomInvite(11),
    @SerializedName("12")
    StudyRoomPushCMD_TutorRoomStatusChange(12),
    UNRECOGNIZED(-1);

    public final int value;

    private Model_Study_Room$StudyRoomPushCMD(int i) {
        this.value = i;
    }

    /**
     * Numbers that no command has give null, never UNRECOGNIZED.
     */
    public static Model_Study_Room$StudyRoomPushCMD findByValue(int i) {
        for (Model_Study_Room$StudyRoomPushCMD cmd : values()) {
            if (cmd.value == i && cmd != UNRECOGNIZED) {
                return cmd;
            }
        }
        return null;
    }

    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
