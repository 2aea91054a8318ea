/*
 * Maps launcher item kinds to integer codes, and Gson reads and writes DEFAULT and BANNER as the
 * strings "0" and "1". findByValue turns a code back into a constant, and getValue goes the other
 * way.
 */
package com.dalrivo.q.speechsdk.ugc.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Ugc$LauncherItemType {
    @SerializedName("0")
    DEFAULT(0),
    @SerializedName("1")
    BANNER(1),
    /**
     * This constant has no SerializedName, so Gson uses its name instead, and findByValue never
     * returns it.
     */
    UNRECOGNIZED(-1);

    public static final int BANNER_VALUE = 1;
    public static final int DEFAULT_VALUE = 0;
    public final int value;

    private PB_Ugc$LauncherItemType(int value2) {
        this.value = value2;
    }

    /**
     * Returns null for any code other than 0 or 1, such as 2 or -1, so callers must check for
     * null.
     */
    public static PB_Ugc$LauncherItemType findByValue(int value2) {
        if (value2 == 0) {
            return DEFAULT;
        }
        if (value2 != 1) {
            return null;
        }
        return BANNER;
    }

    /**
     * Throws IllegalArgumentException on UNRECOGNIZED instead of handing out its -1.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
