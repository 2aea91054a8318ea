/*
 * Maps feed cell kinds to integer codes. Gson reads and writes the two known constants as the JSON
 * strings "0" and "1".
 */
package com.taldatec.user.model_feed.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Feed$CellType {
    /**
     * The constructor arguments can name the _VALUE fields declared further down because those are
     * compile-time constants.
     */
    @SerializedName("0")
    CellTypeReserved(Model_Feed$CellType.CellTypeReserved_VALUE),
    @SerializedName("1")
    CellTypeGroupCell(Model_Feed$CellType.CellTypeGroupCell_VALUE),
    UNRECOGNIZED(-1);


    public static final int CellTypeReserved_VALUE = 0;
    public static final int CellTypeGroupCell_VALUE = 1;

    public final int getValue() {
        // Throws for UNRECOGNIZED, so -1 is never returned as a real code.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public final int value;

    private Model_Feed$CellType(int value) {
        this.value = value;
    }

    /**
     * An unknown code gives null, not UNRECOGNIZED. For example, findByValue(1) returns
     * CellTypeGroupCell and findByValue(7) returns null, so callers must check for null.
     */
    public static Model_Feed$CellType findByValue(int value) {
        switch (value) {
            case 0:
                return CellTypeReserved;
            case 1:
                return CellTypeGroupCell;
            default: return null;
        }
    }
}
