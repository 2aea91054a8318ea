/*
 * Lists dictionary kinds with a fixed int per constant, plus UNRECOGNIZED at -1 for values outside
 * the known set. findByValue maps an int to a constant and getValue maps it back. Gson uses the
 * SerializedName strings, so the JSON value "2" reads as ENGLISH.
 */
package com.dalrivo.q.speechsdk.model_ai_dict.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Ai_Dict$DictType {
    @SerializedName("0")
    UNDEFINED(0),
    @SerializedName("1")
    CHINESE(1),
    @SerializedName("2")
    ENGLISH(2),
    @SerializedName("3")
    PINYIN(3),
    @SerializedName("4")
    PHRASE(4),
    @SerializedName("5")
    PINYIN_LETTER(5),
    /**
     * Has no SerializedName, so Gson keys it by its constant name.
     */
    UNRECOGNIZED(-1);

    public static final int UNDEFINED_VALUE = 0;
    public static final int CHINESE_VALUE = 1;
    public static final int ENGLISH_VALUE = 2;
    public static final int PINYIN_VALUE = 3;
    public static final int PHRASE_VALUE = 4;
    public static final int PINYIN_LETTER_VALUE = 5;
    public final int value;

    Model_Ai_Dict$DictType(int value) {
        this.value = value;
    }

    /**
     * Throws for UNRECOGNIZED, so callers must rule it out before asking for a number;
     * ENGLISH.getValue() returns 2.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }

    /**
     * Returns null for any int other than 0 to 5, including -1, so it never yields UNRECOGNIZED;
     * findByValue(3) gives PINYIN and findByValue(9) gives null.
     */
    public static Model_Ai_Dict$DictType findByValue(int value) {
        switch (value) {
            case 0:
                return UNDEFINED;
            case 1:
                return CHINESE;
            case 2:
                return ENGLISH;
            case 3:
                return PINYIN;
            case 4:
                return PHRASE;
            case 5:
                return PINYIN_LETTER;
            default:
                return null;
        }
    }
}
