/*
 * Encodes practice completion as 0 for not finished and 1 for finished, with UNRECOGNIZED at -1.
 * Gson uses the strings "0" and "1" for the two known constants.
 */
package com.welsato.h.model_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_DictPractice$UserDictPracticeStatus {
    @SerializedName("0")
    UserDictPracticeStatus_NotFinished(0),
    @SerializedName("1")
    UserDictPracticeStatus_Finished(1),
    UNRECOGNIZED(-1);

    public static final int UserDictPracticeStatus_Finished_VALUE = 1;
    public static final int UserDictPracticeStatus_NotFinished_VALUE = 0;
    public final int value;

    private Model_DictPractice$UserDictPracticeStatus(int i) {
        this.value = i;
    }

    /**
     * Any code other than 0 or 1 gives null rather than UNRECOGNIZED. For example, findByValue(2)
     * returns null, and so does findByValue(-1).
     */
    public static Model_DictPractice$UserDictPracticeStatus findByValue(int i) {
        if (i == 0) {
            return UserDictPracticeStatus_NotFinished;
        }
        if (i != 1) {
            return null;
        }
        return UserDictPracticeStatus_Finished;
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED instead of returning its -1 placeholder.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
