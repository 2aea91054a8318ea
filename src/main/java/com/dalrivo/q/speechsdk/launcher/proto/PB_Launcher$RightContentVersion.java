/*
 * Numbers the versions of the right-side content format, from 0 for the default up to 10 for V11.
 * Each constant carries its number both in the value field and as its Gson JSON name. findByValue
 * maps a number back to its constant and getValue maps a constant to its number, so the two
 * round-trip for every constant except UNRECOGNIZED.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Launcher$RightContentVersion {
    @SerializedName("0") RIGHT_CONTENT_VERSION_DEFAULT(0),
    @SerializedName("1") RIGHT_CONTENT_VERSION_V2(1), //top 上右侧有图标（type |= 0x4)的需要升级这个版本
    @SerializedName("2") RIGHT_CONTENT_VERSION_V3(2),
    @SerializedName("3") RIGHT_CONTENT_VERSION_V4(3), //支持bubble style
    @SerializedName("4") RIGHT_CONTENT_VERSION_V5(4), //支持banner style
    @SerializedName("5") RIGHT_CONTENT_VERSION_V6(5), //支持padding
    @SerializedName("6") RIGHT_CONTENT_VERSION_V7(6),
    @SerializedName("7") RIGHT_CONTENT_VERSION_V8(7),
    @SerializedName("8") RIGHT_CONTENT_VERSION_V9(8),
    @SerializedName("9") RIGHT_CONTENT_VERSION_V10(9), // 竖版和横版内容支持 TTS
    @SerializedName("10") RIGHT_CONTENT_VERSION_V11(10), // content 支持左右滑动展示。
    /**
     * UNRECOGNIZED has no SerializedName, so Gson writes it under its constant name, and
     * findByValue never returns it.
     */
    UNRECOGNIZED(-1);

    /**
     * Reading this field directly gives -1 for UNRECOGNIZED, without the check that getValue
     * performs.
     */
    public final int value;

    /**
     * These int constants repeat each constant's number as compile-time values, so they must stay
     * equal to the constructor arguments above; for example, RIGHT_CONTENT_VERSION_V11_VALUE and
     * V11's argument are both 10.
     */
    public static final int RIGHT_CONTENT_VERSION_DEFAULT_VALUE = 0;

    public static final int RIGHT_CONTENT_VERSION_V2_VALUE = 1;

    public static final int RIGHT_CONTENT_VERSION_V3_VALUE = 2;

    public static final int RIGHT_CONTENT_VERSION_V4_VALUE = 3;

    public static final int RIGHT_CONTENT_VERSION_V5_VALUE = 4;

    public static final int RIGHT_CONTENT_VERSION_V6_VALUE = 5;

    public static final int RIGHT_CONTENT_VERSION_V7_VALUE = 6;

    public static final int RIGHT_CONTENT_VERSION_V8_VALUE = 7;

    public static final int RIGHT_CONTENT_VERSION_V9_VALUE = 8;

    public static final int RIGHT_CONTENT_VERSION_V10_VALUE = 9;

    public static final int RIGHT_CONTENT_VERSION_V11_VALUE = 10;

    private PB_Launcher$RightContentVersion(int value) {
        this.value = value;
    }


    /**
    * @return The number of the enum value.
    * @throws IllegalArgumentException if this value is unrecognized.
     */
    public final int getValue() {
            // Comparing by identity is enough because each enum constant is a single instance.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        return value;
    }


    /**
     * @param value The number of the enum value to return.
     * @return The enum associated with the given number, or {@code null} if one does not exist.
     */
    public static PB_Launcher$RightContentVersion findByValue(int value) {
        // Any number outside 0 to 10, including -1, falls through to the default and gives null
        // rather than UNRECOGNIZED, so callers must check for null; for example, findByValue(11)
        // returns null.
        switch(value) {
            case 0:
                return RIGHT_CONTENT_VERSION_DEFAULT;
            case 1:
                return RIGHT_CONTENT_VERSION_V2;
            case 2:
                return RIGHT_CONTENT_VERSION_V3;
            case 3:
                return RIGHT_CONTENT_VERSION_V4;
            case 4:
                return RIGHT_CONTENT_VERSION_V5;
            case 5:
                return RIGHT_CONTENT_VERSION_V6;
            case 6:
                return RIGHT_CONTENT_VERSION_V7;
            case 7:
                return RIGHT_CONTENT_VERSION_V8;
            case 8:
                return RIGHT_CONTENT_VERSION_V9;
            case 9:
                return RIGHT_CONTENT_VERSION_V10;
            case 10:
                return RIGHT_CONTENT_VERSION_V11;
            default:
                    return null;
            }
        }
    }
