/*
 * Enumerates interest task types 0 and 1 plus an UNRECOGNIZED sentinel. The task types carry the
 * Gson names "0" and "1", and their _VALUE constants match those numbers.
 */
package com.welsato.h.hd.ky.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Hd_Ky$KyInterestTask {
    @SerializedName("0") TaskNotUsed(0),
    @SerializedName("1") TaskTorneLor(1),
    UNRECOGNIZED(-1);

    public static final int TaskNotUsed_VALUE = 0;
    public static final int TaskTorneLor_VALUE = 1;

    public final int value;

    private PB_Hd_Ky$KyInterestTask(int value) {
        this.value = value;
    }

    /**
     * Throws for UNRECOGNIZED; the other two constants return 0 and 1.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Any other number, such as 2 or -1, gives null rather than UNRECOGNIZED.
     */
    public static PB_Hd_Ky$KyInterestTask findByValue(int value) {
        switch (value) {
        case 0:  return TaskNotUsed;
        case 1:  return TaskTorneLor;
        default: return null;
        }
    }
}
