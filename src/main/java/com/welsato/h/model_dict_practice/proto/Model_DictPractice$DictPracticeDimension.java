/*
 * Maps practice dimensions to the fixed int codes 0 to 4, with UNRECOGNIZED at -1. Gson writes the
 * known constants as the strings "0" to "4" and UNRECOGNIZED by its constant name. findByValue
 * turns an int into a constant, and getValue turns a constant back into its int.
 */
package com.welsato.h.model_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_DictPractice$DictPracticeDimension {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Pinyin(1),
    @SerializedName("2")
    Form(2),
    @SerializedName("3")
    Meaning(3),
    @SerializedName("4")
    Usage(4),
    UNRECOGNIZED(-1);

    public static final int Form_VALUE = 2;
    public static final int Meaning_VALUE = 3;
    public static final int Pinyin_VALUE = 1;
    public static final int Unknown_VALUE = 0;
    public static final int Usage_VALUE = 4;
    public final int value;

    private Model_DictPractice$DictPracticeDimension(int i) {
        this.value = i;
    }

    /**
     * Returns null, not UNRECOGNIZED, for any code outside 0 to 4, including -1. For example,
     * findByValue(3) gives Meaning and findByValue(7) gives null.
     */
    public static Model_DictPractice$DictPracticeDimension findByValue(int i) {
        if (i == 0) {
            return Unknown;
        }
        if (i == 1) {
            return Pinyin;
        }
        if (i == 2) {
            return Form;
        }
        if (i == 3) {
            return Meaning;
        }
        if (i != 4) {
            return null;
        }
        return Usage;
    }

    /**
     * Throws for UNRECOGNIZED rather than returning -1. The public value field still reads -1
     * without an exception.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
