/*
 * Enumerates the numeric source kinds a record resource can have, and converts between each
 * constant and its int code, which is sparse: 0 to 4, 12, 20, 21, 30, 40, 50, 51 and 55. Gson
 * reads and writes each coded constant as the decimal string of its code. findByValue maps a raw
 * int to a constant and getValue maps back. The *_VALUE fields repeat the same codes as
 * compile-time int constants.
 */
package com.dalrivo.q.speechsdk.model_homework.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Homework$RecordResourceSourceType {
    @SerializedName("0")
    RECORD_RESOURCE_SOURCE_TYPE_NOT_USED(0),
    @SerializedName("1")
    RECORD_RESOURCE_SOURCE_TYPE_SIMPLE_HOMEWORK(1),
    @SerializedName("2")
    RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_RECORD_TASK(2),
    @SerializedName("3")
    RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_TEAM_TASK(3),
    @SerializedName("4")
    RECORD_RESOURCE_SOURCE_TYPE_PREVIEW_HOMEWORK(4),
    @SerializedName("12")
    RECORD_RESOURCE_SOURCE_TYPE_UGC_LITTLE_GOAL(12),
    @SerializedName("20")
    RECORD_RESOURCE_SOURCE_TYPE_DICTATION(20),
    @SerializedName("21")
    RECORD_RESOURCE_SOURCE_TYPE_TEAM_CUSTOM(21),

    @SerializedName("30")
    RECORD_RESOURCE_SOURCE_TYPE_ASSIGNMENT_ASSISTANT(30),
    @SerializedName("40")
    RECORD_RESOURCE_SOURCE_TYPE_SELF_LEARNING_ROOM(40),
    @SerializedName("50")
    RECORD_RESOURCE_SOURCE_TYPE_EXERCISE_HOMEWORK(50),
    @SerializedName("51")
    RECORD_RESOURCE_SOURCE_TYPE_SUBJECT_ASSIGNMENT(51),
    @SerializedName("55")
    RECORD_RESOURCE_SOURCE_TYPE_TUITION_HOMEWORK(55),
    /**
     * Has no SerializedName, so Gson writes it by its constant name. getValue never returns its
     * -1, and findByValue never yields it.
     */
    UNRECOGNIZED(-1);

    /**
     * Each of these equals the number passed to the matching constant's constructor. A new code
     * has to be kept in step here, in its SerializedName and in findByValue.
     */
    public static final int RECORD_RESOURCE_SOURCE_TYPE_NOT_USED_VALUE = 0;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_SIMPLE_HOMEWORK_VALUE = 1;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_RECORD_TASK_VALUE = 2;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_TEAM_TASK_VALUE = 3;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_PREVIEW_HOMEWORK_VALUE = 4;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_UGC_LITTLE_GOAL_VALUE = 12;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_DICTATION_VALUE = 20;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_TEAM_CUSTOM_VALUE = 21;

    public static final int RECORD_RESOURCE_SOURCE_TYPE_ASSIGNMENT_ASSISTANT_VALUE = 30;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_SELF_LEARNING_ROOM_VALUE = 40;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_EXERCISE_HOMEWORK_VALUE = 50;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_SUBJECT_ASSIGNMENT_VALUE = 51;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_TUITION_HOMEWORK_VALUE = 55;
    /**
     * Set once by the constructor. Reading this field directly on UNRECOGNIZED gives -1 without
     * the check that getValue makes.
     */
    public final int value;

    Model_Homework$RecordResourceSourceType(int num) {
        this.value = num;
    }

    /**
     * Matches the exact code through the if chain and then two nested switches, which together
     * cover all thirteen listed codes. For example, 51 passes every if and misses cases 20 and 21,
     * so the inner switch returns SUBJECT_ASSIGNMENT. Any other number, -1 included, returns null,
     * so callers must handle null.
     */
    public static Model_Homework$RecordResourceSourceType findByValue(int num) {
        if (num == 0) {
            return RECORD_RESOURCE_SOURCE_TYPE_NOT_USED;
        }
        if (num == 1) {
            return RECORD_RESOURCE_SOURCE_TYPE_SIMPLE_HOMEWORK;
        }
        if (num == 2) {
            return RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_RECORD_TASK;
        }
        if (num == 3) {
            return RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_TEAM_TASK;
        }
        if (num == 4) {
            return RECORD_RESOURCE_SOURCE_TYPE_PREVIEW_HOMEWORK;
        }
        if (num == 12) {
            return RECORD_RESOURCE_SOURCE_TYPE_UGC_LITTLE_GOAL;
        }
        if (num == 30) {
            return RECORD_RESOURCE_SOURCE_TYPE_ASSIGNMENT_ASSISTANT;
        }
        if (num == 40) {
            return RECORD_RESOURCE_SOURCE_TYPE_SELF_LEARNING_ROOM;
        }
        if (num == 55) {
            return RECORD_RESOURCE_SOURCE_TYPE_TUITION_HOMEWORK;
        }
        switch (num) {
            case 20:
                return RECORD_RESOURCE_SOURCE_TYPE_DICTATION;
            case 21:
                return RECORD_RESOURCE_SOURCE_TYPE_TEAM_CUSTOM;
            default:
                switch (num) {
                    case 50:
                        return RECORD_RESOURCE_SOURCE_TYPE_EXERCISE_HOMEWORK;
                    case 51:
                        return RECORD_RESOURCE_SOURCE_TYPE_SUBJECT_ASSIGNMENT;
                    default:
                        return null;
                }
        }
    }

    /**
     * Throws for UNRECOGNIZED so that -1 never comes back as a real code. For example,
     * DICTATION.getValue() returns 20.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
