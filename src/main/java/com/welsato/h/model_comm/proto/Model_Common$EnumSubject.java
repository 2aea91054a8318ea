/*
 * Maps each school subject to a wire number and back. Gson reads and writes each constant under
 * its number as a string. findByValue turns a number into a constant, and getValue turns a
 * constant into its number.
 */
package com.welsato.h.model_comm.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * The school subjects, as OnlineClassUtil names them. No caller shows the numbers, so they are
 * numbered in declaration order from UNSPECIFIED = 0.
 */
@RpcKeep
public enum Model_Common$EnumSubject {
    /**
     * Gson would read the JSON string "2" as EnumSubject_Math and write that constant back as "2".
     */
    @SerializedName("0")
    EnumSubject_UNSPECIFIED(0),
    @SerializedName("1")
    EnumSubject_Chinese(1),
    @SerializedName("2")
    EnumSubject_Math(2),
    @SerializedName("3")
    EnumSubject_English(3),
    @SerializedName("4")
    EnumSubject_Physics(4),
    @SerializedName("5")
    EnumSubject_Chemistry(5),
    @SerializedName("6")
    EnumSubject_History(6),
    @SerializedName("7")
    EnumSubject_Geography(7),
    @SerializedName("8")
    EnumSubject_Biology(8),
    @SerializedName("9")
    EnumSubject_Politics(9),
    @SerializedName("10")
    EnumSubject_Sport(10),
    @SerializedName("11")
    EnumSubject_Music(11),
    @SerializedName("12")
    EnumSubject_Science(12),
    /**
     * Has no Gson name, and -1 is never returned by getValue or matched by findByValue.
     */
    UNRECOGNIZED(-1);

    public final int value;

    private Model_Common$EnumSubject(int i) {
        this.value = i;
    }

    public static Model_Common$EnumSubject findByValue(int i) {
        for (Model_Common$EnumSubject subject : values()) {
            // Scans the constants in order. findByValue(-1) skips UNRECOGNIZED, so it returns
            // null, as does any number outside 0 to 12.
            if (subject.value == i && subject != UNRECOGNIZED) {
                return subject;
            }
        }
        return null;
    }

    /**
     * Throws for UNRECOGNIZED, which has no real number.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
