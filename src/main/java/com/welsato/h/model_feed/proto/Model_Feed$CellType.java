/*
 * Enum mapping feed cell kinds to integers, where findByValue goes from an int to a constant and
 * getValue goes back; UNRECOGNIZED carries -1, but neither method yields it as a real number.
 */
package com.welsato.h.model_feed.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Feed$CellType {
    //CellType Reserved
    @SerializedName("0")
    CellTypeReserved(0),
    @SerializedName("1")
    CellTypeGroupCell(1),
    UNRECOGNIZED(-1);

    public final int value;
    public static final int CellTypeReserved_VALUE = 0;
    public static final int CellTypeGroupCell_VALUE = 1;

    private Model_Feed$CellType(int value) {
        this.value = value;
    }

    /**
     * Returns null, not UNRECOGNIZED, for any value other than 0 or 1, so findByValue(-1) gives
     * null.
     */
    public static Model_Feed$CellType findByValue(int value) {
        switch(value) {
            case 0:
                return CellTypeReserved;
            case 1:
                return CellTypeGroupCell;
            default:
                return null;
        }
    }

    public final int getValue() {
        // Throws instead of returning the stored -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

}
