/*
 * Gives each launcher item kind a fixed integer for RPC encoding, and a string name ("0" or "1")
 * that Gson uses in JSON. findByValue turns a number into a constant, and getValue turns a
 * constant back into a number.
 */
package com.welsato.h.ugc.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Ugc$LauncherItemType {
    @SerializedName("0")

    DEFAULT(0),
    @SerializedName("1")

    BANNER(1),
    UNRECOGNIZED(-1);
    public static final int BANNER_VALUE = 1;
    public static final int DEFAULT_VALUE = 0;
    public final int value;

    private PB_Ugc$LauncherItemType(int value) {
        this.value = value;
    }

    /**
     * Only 0 and 1 have constants. Any other number, including -1, returns null rather than
     * UNRECOGNIZED, so callers must check for null.
     */
    public static PB_Ugc$LauncherItemType findByValue(int value) {
        switch (value) {
            case 0:
                return DEFAULT;
            case 1:
                return BANNER;
            default:
                return null;
        }
    }

    public final int getValue() {
        // UNRECOGNIZED has no real number, so this throws instead of returning its -1.
        if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        return value;
    }
}
