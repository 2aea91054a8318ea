/*
 * Maps the integer business-type codes 0 and 1 to enum constants, keeping UNRECOGNIZED at -1 for
 * anything else; getValue and findByValue convert between constant and number.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Launcher$RightLauncherItemBusinessType {
    /**
     * The SerializedName strings make Gson read and write these constants as "0" and "1" instead
     * of their names.
     */
    @SerializedName("0") RIGHT_LAUNCHER_BUSINESS_TYPE_DEFAULT(0),
    @SerializedName("1") RIGHT_LAUNCHER_BUSINESS_TYPE_M6_STUDY(1),
    UNRECOGNIZED(-1),;
    public static final int RIGHT_LAUNCHER_BUSINESS_TYPE_DEFAULT_VALUE = 0;
    public static final int RIGHT_LAUNCHER_BUSINESS_TYPE_M6_STUDY_VALUE = 1;
    public final int value;

    PB_Launcher$RightLauncherItemBusinessType(int value) {
        this.value = value;
    }

    /**
     * Throws for UNRECOGNIZED instead of returning its -1.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Returns null for any number other than 0 or 1, including -1, so it never yields
     * UNRECOGNIZED.
     */
    public static PB_Launcher$RightLauncherItemBusinessType findByValue(int value) {
        switch (value) {
            case 0:
                return RIGHT_LAUNCHER_BUSINESS_TYPE_DEFAULT;
            case 1:
                return RIGHT_LAUNCHER_BUSINESS_TYPE_M6_STUDY;
            default:
                return null;
        }
    }
}
