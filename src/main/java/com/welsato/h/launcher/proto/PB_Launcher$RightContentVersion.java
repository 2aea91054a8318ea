package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Wire values run one behind the name suffix, so V2 is 1 and V11 is 10. The SerializedName string
 * on each constant must equal its number, or Gson and the RPC layer will disagree.
 */
@RpcKeep
public enum PB_Launcher$RightContentVersion {
    @SerializedName("0")
    RIGHT_CONTENT_VERSION_DEFAULT(0),
    @SerializedName("1")
    RIGHT_CONTENT_VERSION_V2(1),
    @SerializedName("2")
    RIGHT_CONTENT_VERSION_V3(2),
    @SerializedName("3")
    RIGHT_CONTENT_VERSION_V4(3),
    @SerializedName("4")
    RIGHT_CONTENT_VERSION_V5(4),
    @SerializedName("5")
    RIGHT_CONTENT_VERSION_V6(5),
    @SerializedName("6")
    RIGHT_CONTENT_VERSION_V7(6),
    @SerializedName("7")
    RIGHT_CONTENT_VERSION_V8(7),
    @SerializedName("8")
    RIGHT_CONTENT_VERSION_V9(8),
    @SerializedName("9")
    RIGHT_CONTENT_VERSION_V10(9),
    @SerializedName("10")
    RIGHT_CONTENT_VERSION_V11(10),
    /**
     * UNRECOGNIZED has no SerializedName and no _VALUE constant, and findByValue never returns it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * These constants must stay equal to the constructor arguments above; switch statements can
     * use them where the enum cannot be used.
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

    public final int value;

    private PB_Launcher$RightContentVersion(int value) {
        this.value = value;
    }

    /**
     * Gets the numeric wire value corresponding to this enum entry. @return int Returns the numeric wire
     * value corresponding to this enum entry.
     */
    public final int getValue() {
        // UNRECOGNIZED's -1 never goes on the wire, so asking for its number throws instead.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Returns the enum constant of this type with the specified numeric wire value, or {@code null}
     * if there is no constant with that value. @return PB_Launcher.RightContentVersion Returns the
     * enum constant of this type with the specified numeric wire value, or {@code null} if there is no
     * constant with that value.
     */
    public static PB_Launcher$RightContentVersion findByValue(int value) {
        // Unknown numbers, including -1 and anything above 10, give null rather than UNRECOGNIZED,
        // so callers must check for null.
        switch (value) {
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
