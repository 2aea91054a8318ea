/*
 * Lists the business sub-module codes with their wire numbers, which Gson writes as those numbers
 * in string form. For every listed code, dividing by 100 gives a BizMod number, for example 2503 /
 * 100 = 25 for BIZ_MOD_TUITION, but nothing here enforces that pairing. findByValue maps numbers
 * back to constants, and getValue reads them out.
 */
package com.welsato.h.model_reach.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Reach$BizSubMod {
    @SerializedName("0")
    BIZ_SUB_MOD_NOT_USED(0),
    @SerializedName("2105")
    BIZ_SUB_MOD_PARENTS_COMMUNITY_PUSH(2105),
    @SerializedName("2201")
    BIZ_SUB_MOD_SELF_LEARNING_CONTROL_PUSH(2201),
    @SerializedName("2301")
    BIZ_MOD_STUDENT_EXERCISE_DEFAULT(2301),
    /**
     * The seven tuition codes run without gaps from 2500 to 2506, and each has its own case in
     * findByValue.
     */
    @SerializedName("2500")
    BIZ_SUB_MOD_TUITION_SUPERVISE_SAY_HELLO_OPERATED(2500),
    @SerializedName("2501")
    BIZ_SUB_MOD_TUITION_SUPERVISE_HOMEWORK_TIMEOUT_OPERATED(2501),
    @SerializedName("2502")
    BIZ_SUB_MOD_TUITION_SUPERVISE_WRONG_POSE_OPERATED(2502),
    @SerializedName("2503")
    BIZ_SUB_MOD_TUITION_SUPERVISE_NO_WRITING_OPERATED(2503),
    @SerializedName("2504")
    BIZ_SUB_MOD_TUITION_SUPERVISE_LEAVING_SEAT_OPERATED(2504),
    @SerializedName("2505")
    BIZ_SUB_MOD_TUITION_SUPERVISE_SEND_TTS_OPERATED(2505),
    @SerializedName("2506")
    BIZ_SUB_MOD_TUITION_INVITE_STUDENT_FAILED_PARENT_NOTIFICATION(2506),
    /**
     * The push codes skip 5002, so findByValue(5002) returns null.
     */
    @SerializedName("5000")
    BIZ_SUB_MOD_EV_PUSH_TUTOR_AQ(5000),
    @SerializedName("5001")
    BIZ_SUB_MOD_EV_PUSH_VIDEO_AQ(5001),
    @SerializedName("5003")
    BIZ_SUB_MOD_EV_PUSH_APPLY_FOR_TUTOR_LESSON(5003),
    /**
     * Stands for a number with no entry. It has no serialized name, so Gson uses the constant's
     * name, and findByValue never returns it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * These constants repeat each entry's number as a compile-time int, which can serve as a
     * switch case label where an enum field cannot. Each one must stay equal to the matching
     * constructor argument above.
     */
    public static final int BIZ_MOD_STUDENT_EXERCISE_DEFAULT_VALUE = 2301;
    public static final int BIZ_SUB_MOD_EV_PUSH_APPLY_FOR_TUTOR_LESSON_VALUE = 5003;
    public static final int BIZ_SUB_MOD_EV_PUSH_TUTOR_AQ_VALUE = 5000;
    public static final int BIZ_SUB_MOD_EV_PUSH_VIDEO_AQ_VALUE = 5001;
    public static final int BIZ_SUB_MOD_NOT_USED_VALUE = 0;
    public static final int BIZ_SUB_MOD_PARENTS_COMMUNITY_PUSH_VALUE = 2105;
    public static final int BIZ_SUB_MOD_SELF_LEARNING_CONTROL_PUSH_VALUE = 2201;
    public static final int BIZ_SUB_MOD_TUITION_INVITE_STUDENT_FAILED_PARENT_NOTIFICATION_VALUE = 2506;
    public static final int BIZ_SUB_MOD_TUITION_SUPERVISE_HOMEWORK_TIMEOUT_OPERATED_VALUE = 2501;
    public static final int BIZ_SUB_MOD_TUITION_SUPERVISE_LEAVING_SEAT_OPERATED_VALUE = 2504;
    public static final int BIZ_SUB_MOD_TUITION_SUPERVISE_NO_WRITING_OPERATED_VALUE = 2503;
    public static final int BIZ_SUB_MOD_TUITION_SUPERVISE_SAY_HELLO_OPERATED_VALUE = 2500;
    public static final int BIZ_SUB_MOD_TUITION_SUPERVISE_SEND_TTS_OPERATED_VALUE = 2505;
    public static final int BIZ_SUB_MOD_TUITION_SUPERVISE_WRONG_POSE_OPERATED_VALUE = 2502;
    public final int value;

    Model_Reach$BizSubMod(int value) {
        this.value = value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static com.welsato.h.model_reach.proto.Model_Reach$BizSubMod findByValue(int value) {
        // Each case must match the number of one constant. An unmatched number, -1 included,
        // returns null, so an entry added to the enum but not to this switch would read back as
        // null.
        switch (value) {
        case 0: return BIZ_SUB_MOD_NOT_USED;
        case 2105: return BIZ_SUB_MOD_PARENTS_COMMUNITY_PUSH;
        case 2201: return BIZ_SUB_MOD_SELF_LEARNING_CONTROL_PUSH;
        case 2301: return BIZ_MOD_STUDENT_EXERCISE_DEFAULT;
        case 2500: return BIZ_SUB_MOD_TUITION_SUPERVISE_SAY_HELLO_OPERATED;
        case 2501: return BIZ_SUB_MOD_TUITION_SUPERVISE_HOMEWORK_TIMEOUT_OPERATED;
        case 2502: return BIZ_SUB_MOD_TUITION_SUPERVISE_WRONG_POSE_OPERATED;
        case 2503: return BIZ_SUB_MOD_TUITION_SUPERVISE_NO_WRITING_OPERATED;
        case 2504: return BIZ_SUB_MOD_TUITION_SUPERVISE_LEAVING_SEAT_OPERATED;
        case 2505: return BIZ_SUB_MOD_TUITION_SUPERVISE_SEND_TTS_OPERATED;
        case 2506: return BIZ_SUB_MOD_TUITION_INVITE_STUDENT_FAILED_PARENT_NOTIFICATION;
        case 5000: return BIZ_SUB_MOD_EV_PUSH_TUTOR_AQ;
        case 5001: return BIZ_SUB_MOD_EV_PUSH_VIDEO_AQ;
        case 5003: return BIZ_SUB_MOD_EV_PUSH_APPLY_FOR_TUTOR_LESSON;
        default: return null;
        }
    }

    /**
    * @return The numeric wire value of this enum entry.
    */
    public final int getValue() {
        // Reading value directly on UNRECOGNIZED gives -1 with no check; getValue throws
        // IllegalArgumentException instead.
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
