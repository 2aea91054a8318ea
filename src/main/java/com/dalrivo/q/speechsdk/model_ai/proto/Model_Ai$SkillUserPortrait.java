/*
 * Maps five numbered constants to the ints 0 to 4, plus an UNRECOGNIZED constant at -1. Gson
 * writes and reads the numbered constants as the strings "0" to "4". Ints convert to constants
 * through findByValue and back through getValue.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Ai$SkillUserPortrait {
    @SerializedName("0")
    SkillUserPortrait_NotUsed(0),
    @SerializedName("1")
    SkillUserPortrait_Proficiency_JuniorGrade(1),
    @SerializedName("2")
    SkillUserPortrait_Proficiency_NotJuniorGrade(2),
    @SerializedName("3")
    SkillUserPortrait_NotProficiency_JuniorGrade(3),
    @SerializedName("4")
    SkillUserPortrait_NotProficiency_NotJuniorGrade(4),
    UNRECOGNIZED(-1);

    /**
     * These repeat each numbered value as a compile-time constant. They must stay equal to the
     * matching constructor arguments, or findByValue and getValue would disagree with them.
     */
    public static final int SkillUserPortrait_NotUsed_VALUE = 0;
    public static final int SkillUserPortrait_Proficiency_JuniorGrade_VALUE = 1;
    public static final int SkillUserPortrait_Proficiency_NotJuniorGrade_VALUE = 2;
    public static final int SkillUserPortrait_NotProficiency_JuniorGrade_VALUE = 3;
    public static final int SkillUserPortrait_NotProficiency_NotJuniorGrade_VALUE = 4;
    public final int value;

    Model_Ai$SkillUserPortrait(int value) {
        this.value = value;
    }

    /**
     * Returns null, not UNRECOGNIZED, for any other int. For example, findByValue(3) gives
     * SkillUserPortrait_NotProficiency_JuniorGrade, while findByValue(-1) and findByValue(5) both
     * give null, so callers must check for null.
     */
    public static Model_Ai$SkillUserPortrait findByValue(int value) {
        switch (value) {
            case 0:
                return SkillUserPortrait_NotUsed;
            case 1:
                return SkillUserPortrait_Proficiency_JuniorGrade;
            case 2:
                return SkillUserPortrait_Proficiency_NotJuniorGrade;
            case 3:
                return SkillUserPortrait_NotProficiency_JuniorGrade;
            case 4:
                return SkillUserPortrait_NotProficiency_NotJuniorGrade;
            default:
                return null;
        }
    }

    /**
     * Throws for UNRECOGNIZED, so its -1 is never handed out. Each numbered constant returns its
     * own value.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
