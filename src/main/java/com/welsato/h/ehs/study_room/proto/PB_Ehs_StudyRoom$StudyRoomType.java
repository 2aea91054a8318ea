package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Study room type of the ehs study room module. Its callers (RoomHomeListViewModel) name only the
 * unknown type and read its number; 0 is the proto default, as in the other enums of this module.
 */
@RpcKeep
public enum PB_Ehs_StudyRoom$StudyRoomType {
    @SerializedName("0")
    StudyRoomType_UnKnown(0),
    /**
     * UNRECOGNIZED has no wire number. The -1 only marks it, and getValue throws for it.
     */
    UNRECOGNIZED(-1);

    public static final int StudyRoomType_UnKnown_VALUE = 0;
    public final int value;

    PB_Ehs_StudyRoom$StudyRoomType(int value) {
        this.value = value;
    }

    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number other than 0.
     */
    public static PB_Ehs_StudyRoom$StudyRoomType findByValue(int value) {
        switch (value) {
            case 0:
                return StudyRoomType_UnKnown;
            default:
                return null;
        }
    }
}
