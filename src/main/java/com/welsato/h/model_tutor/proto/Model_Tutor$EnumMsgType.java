/*
 * Assigns int codes to message kinds and converts between constants and codes: getValue returns a
 * constant's code, findByValue maps a code back, and Gson writes each constant as its code string.
 * The codes fall into a five-digit run from 10001 to 10009 and four-digit codes from 1008 to 3100,
 * plus 0 for NOT_USED. Adding a kind means touching its declaration, its SerializedName, its
 * _VALUE int and the findByValue switch, because each repeats the code separately.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Tutor$EnumMsgType {
    /**
     * NOT_USED holds 0, the default of an int field, so an unset type code maps to this constant
     * through findByValue rather than to null.
     */
    @SerializedName("0")
    MessageType_MESSAGE_TYPE_NOT_USED(0),
    /**
     * The codes from 10001 to 10009 are consecutive, one per constant from TEXT to LINK, so
     * findByValue(10010) returns null.
     */
    @SerializedName("10001")
    MessageType_MESSAGE_TYPE_TEXT(10001),
    @SerializedName("10002")
    MessageType_MESSAGE_TYPE_STICKR(10002),
    @SerializedName("10003")
    MessageType_MESSAGE_TYPE_IMAGE(10003),
    @SerializedName("10004")
    MessageType_MESSAGE_TYPE_VIDEO(10004),
    @SerializedName("10005")
    MessageType_MESSAGE_TYPE_FILE(10005),
    @SerializedName("10006")
    MessageType_MESSAGE_TYPE_AUDIO(10006),
    @SerializedName("10007")
    MessageType_MESSAGE_TYPE_LOCATION(10007),
    @SerializedName("10008")
    MessageType_MESSAGE_TYPE_SYSTEM(10008),
    @SerializedName("10009")
    MessageType_MESSAGE_TYPE_LINK(10009),
    /**
     * SYSTEM_HINT is 1008 while SYSTEM is 10008; the two differ by a single digit, so a code
     * copied with one zero too few or too many lands on the other constant.
     */
    @SerializedName("1008")
    MessageType_MESSAGE_TYPE_SYSTEM_HINT(1008),
    /**
     * The codes 1111 and 1113 leave 1112 unused, and findByValue(1112) returns null.
     */
    @SerializedName("1111")
    MessageType_MESSAGE_TYPE_QUESTION_TEXT(1111),
    @SerializedName("1113")
    MessageType_MESSAGE_TYPE_QUESTION_IMAGE(1113),
    /**
     * ANSWER is 1200, and its text, image, audio and video variants sit in the same hundred at
     * 1201, 1213, 1226 and 1234.
     */
    @SerializedName("1200")
    MessageType_MESSAGE_TYPE_ANSWER(1200),
    @SerializedName("1201")
    MessageType_MESSAGE_TYPE_ANSWER_TEXT(1201),
    @SerializedName("1213")
    MessageType_MESSAGE_TYPE_ANSWER_IMAGE(1213),
    @SerializedName("1226")
    MessageType_MESSAGE_TYPE_ANSWER_AUDIO(1226),
    @SerializedName("1234")
    MessageType_MESSAGE_TYPE_ANSWER_VIDEO(1234),
    /**
     * From here on, declaration order and code order agree, rising from 1300 to 3100, so ordinal
     * comparisons hold only within this run and not across the whole enum.
     */
    @SerializedName("1300")
    MessageType_MESSAGE_TYPE_WAIT_TEACHER(1300),
    @SerializedName("1400")
    MessageType_MESSAGE_TYPE_REJECT(1400),
    @SerializedName("1510")
    MessageType_MESSAGE_TYPE_REJECT_NEXT_STEP(1510),
    @SerializedName("2000")
    MessageType_MESSAGE_TYPE_BUTTON(2000),
    @SerializedName("2010")
    MessageType_MESSAGE_TYPE_INVITE(2010),
    @SerializedName("2020")
    MessageType_MESSAGE_TYPE_ASK(2020),
    @SerializedName("2100")
    MessageType_MESSAGE_TYPE_CLIENT_JUMP(2100),
    @SerializedName("2500")
    MessageType_MESSAGE_TYPE_CHECKBOX(2500),
    @SerializedName("2510")
    MessageType_MESSAGE_TYPE_UNSATISFIED_REASON(2510),
    @SerializedName("2700")
    MessageType_MESSAGE_TYPE_RADIO(2700),
    @SerializedName("2710")
    MessageType_MESSAGE_TYPE_EVALUATE(2710),
    @SerializedName("3100")
    MessageType_MESSAGE_TYPE_BUSINESS_CARD(3100),
    /**
     * UNRECOGNIZED has no SerializedName, so Gson uses its constant name; its -1 isn't a valid
     * code for getValue.
     */
    UNRECOGNIZED(-1);

    /**
     * These ints are sorted by name, not by code; each must equal the number in the matching
     * constructor call and SerializedName string.
     */
    public static final int MessageType_MESSAGE_TYPE_ANSWER_AUDIO_VALUE = 1226;
    public static final int MessageType_MESSAGE_TYPE_ANSWER_IMAGE_VALUE = 1213;
    public static final int MessageType_MESSAGE_TYPE_ANSWER_TEXT_VALUE = 1201;
    public static final int MessageType_MESSAGE_TYPE_ANSWER_VALUE = 1200;
    public static final int MessageType_MESSAGE_TYPE_ANSWER_VIDEO_VALUE = 1234;
    public static final int MessageType_MESSAGE_TYPE_ASK_VALUE = 2020;
    public static final int MessageType_MESSAGE_TYPE_AUDIO_VALUE = 10006;
    public static final int MessageType_MESSAGE_TYPE_BUSINESS_CARD_VALUE = 3100;
    public static final int MessageType_MESSAGE_TYPE_BUTTON_VALUE = 2000;
    public static final int MessageType_MESSAGE_TYPE_CHECKBOX_VALUE = 2500;
    public static final int MessageType_MESSAGE_TYPE_CLIENT_JUMP_VALUE = 2100;
    public static final int MessageType_MESSAGE_TYPE_EVALUATE_VALUE = 2710;
    public static final int MessageType_MESSAGE_TYPE_FILE_VALUE = 10005;
    public static final int MessageType_MESSAGE_TYPE_IMAGE_VALUE = 10003;
    public static final int MessageType_MESSAGE_TYPE_INVITE_VALUE = 2010;
    public static final int MessageType_MESSAGE_TYPE_LINK_VALUE = 10009;
    public static final int MessageType_MESSAGE_TYPE_LOCATION_VALUE = 10007;
    public static final int MessageType_MESSAGE_TYPE_NOT_USED_VALUE = 0;
    public static final int MessageType_MESSAGE_TYPE_QUESTION_IMAGE_VALUE = 1113;
    public static final int MessageType_MESSAGE_TYPE_QUESTION_TEXT_VALUE = 1111;
    public static final int MessageType_MESSAGE_TYPE_RADIO_VALUE = 2700;
    public static final int MessageType_MESSAGE_TYPE_REJECT_NEXT_STEP_VALUE = 1510;
    public static final int MessageType_MESSAGE_TYPE_REJECT_VALUE = 1400;
    public static final int MessageType_MESSAGE_TYPE_STICKR_VALUE = 10002;
    public static final int MessageType_MESSAGE_TYPE_SYSTEM_HINT_VALUE = 1008;
    public static final int MessageType_MESSAGE_TYPE_SYSTEM_VALUE = 10008;
    public static final int MessageType_MESSAGE_TYPE_TEXT_VALUE = 10001;
    public static final int MessageType_MESSAGE_TYPE_UNSATISFIED_REASON_VALUE = 2510;
    public static final int MessageType_MESSAGE_TYPE_VIDEO_VALUE = 10004;
    public static final int MessageType_MESSAGE_TYPE_WAIT_TEACHER_VALUE = 1300;
    public final int value;

    private Model_Tutor$EnumMsgType(int value) {
        this.value = value;
    }

    /**
     * Throws for UNRECOGNIZED, so it must not be called on a constant that came from an unmatched
     * Gson read or a default branch.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    /**
     * Cases run in ascending numeric order, unlike the declarations. For example, 1213 returns
     * ANSWER_IMAGE, 1200 returns ANSWER, and 1500 matches no case and returns null, never
     * UNRECOGNIZED.
     */
    public static Model_Tutor$EnumMsgType findByValue(int value) {
        switch(value) {
            case 0:
                return MessageType_MESSAGE_TYPE_NOT_USED;
            case 1008:
                return MessageType_MESSAGE_TYPE_SYSTEM_HINT;
            case 1111:
                return MessageType_MESSAGE_TYPE_QUESTION_TEXT;
            case 1113:
                return MessageType_MESSAGE_TYPE_QUESTION_IMAGE;
            case 1200:
                return MessageType_MESSAGE_TYPE_ANSWER;
            case 1201:
                return MessageType_MESSAGE_TYPE_ANSWER_TEXT;
            case 1213:
                return MessageType_MESSAGE_TYPE_ANSWER_IMAGE;
            case 1226:
                return MessageType_MESSAGE_TYPE_ANSWER_AUDIO;
            case 1234:
                return MessageType_MESSAGE_TYPE_ANSWER_VIDEO;
            case 1300:
                return MessageType_MESSAGE_TYPE_WAIT_TEACHER;
            case 1400:
                return MessageType_MESSAGE_TYPE_REJECT;
            case 1510:
                return MessageType_MESSAGE_TYPE_REJECT_NEXT_STEP;
            case 2000:
                return MessageType_MESSAGE_TYPE_BUTTON;
            case 2010:
                return MessageType_MESSAGE_TYPE_INVITE;
            case 2020:
                return MessageType_MESSAGE_TYPE_ASK;
            case 2100:
                return MessageType_MESSAGE_TYPE_CLIENT_JUMP;
            case 2500:
                return MessageType_MESSAGE_TYPE_CHECKBOX;
            case 2510:
                return MessageType_MESSAGE_TYPE_UNSATISFIED_REASON;
            case 2700:
                return MessageType_MESSAGE_TYPE_RADIO;
            case 2710:
                return MessageType_MESSAGE_TYPE_EVALUATE;
            case 3100:
                return MessageType_MESSAGE_TYPE_BUSINESS_CARD;
            // The five-digit codes come last because they are the largest, even though their
            // constants are declared first.
            case 10001:
                return MessageType_MESSAGE_TYPE_TEXT;
            case 10002:
                return MessageType_MESSAGE_TYPE_STICKR;
            case 10003:
                return MessageType_MESSAGE_TYPE_IMAGE;
            case 10004:
                return MessageType_MESSAGE_TYPE_VIDEO;
            case 10005:
                return MessageType_MESSAGE_TYPE_FILE;
            case 10006:
                return MessageType_MESSAGE_TYPE_AUDIO;
            case 10007:
                return MessageType_MESSAGE_TYPE_LOCATION;
            case 10008:
                return MessageType_MESSAGE_TYPE_SYSTEM;
            case 10009:
                return MessageType_MESSAGE_TYPE_LINK;
            default:
                return null;
        }
    }
}
