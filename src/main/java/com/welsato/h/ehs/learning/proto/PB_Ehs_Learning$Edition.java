/*
 * Enum of edition codes with the sparse numbering 0, 1, 4, 6, 8 and 9, plus UNRECOGNIZED.
 * findByValue maps a number to its constant, getValue maps it back, and Gson reads and writes
 * constants by their SerializedName strings.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Ehs_Learning$Edition {
    @SerializedName("0")
    Edition_Unknown(0),
    @SerializedName("1")
    Edition_Renjiaoban(1),
    /**
     * The numbers 2, 3, 5 and 7 are skipped, so no constant holds them and findByValue returns
     * null for them.
     */
    @SerializedName("4")
    Edition_Zhejiaoban(4),
    @SerializedName("6")
    Edition_Hujiaoban(6),
    @SerializedName("8")
    Edition_Beishidaban(8),
    @SerializedName("9")
    Edition_Sujiaoban(9),
    UNRECOGNIZED(-1);
    
    public static final int Edition_Beishidaban_VALUE = 8;
    public static final int Edition_Hujiaoban_VALUE = 6;
    public static final int Edition_Renjiaoban_VALUE = 1;
    public static final int Edition_Sujiaoban_VALUE = 9;
    public static final int Edition_Unknown_VALUE = 0;
    public static final int Edition_Zhejiaoban_VALUE = 4;
    public final int value;

    private PB_Ehs_Learning$Edition(int i) {
        this.value = i;
    }

    /**
     * Each nested inequality test peels off one known number per level. A value that fails all
     * six, such as 7 or -1, reaches the innermost return null, so callers must handle null.
     */
    public static PB_Ehs_Learning$Edition findByValue(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 4) {
                    if (i != 6) {
                        if (i != 8) {
                            if (i != 9) {
                                return null;
                            }
                            return Edition_Sujiaoban;
                        }
                        return Edition_Beishidaban;
                    }
                    return Edition_Hujiaoban;
                }
                return Edition_Zhejiaoban;
            }
            return Edition_Renjiaoban;
        }
        return Edition_Unknown;
    }

    /**
     * Only UNRECOGNIZED throws here.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
