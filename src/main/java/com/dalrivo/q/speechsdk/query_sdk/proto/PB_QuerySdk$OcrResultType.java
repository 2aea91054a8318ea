/*
 * Lists the Ocr result types, each with a fixed number. Gson writes known constants as their
 * numbers in text form through SerializedName. findByValue maps a number back to a constant, and
 * getValue returns it. RT_ZH_AUTO takes 4 here, which moves the later names up by one compared
 * with OcrCallType.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_QuerySdk$OcrResultType {
    @SerializedName("0")
    RT_AUTO(0),
    @SerializedName("1")
    RT_EN_WORD(1),
    @SerializedName("2")
    RT_ZH_CHAR(2),
    @SerializedName("3")
    RT_ZH_WORD(3),
    /**
     * This extra entry explains why the two enums disagree on later names: ZH_PINYIN is 4 in
     * OcrCallType but 5 here, and EN_PHRASE is 5 there but 6 here. Numbers cannot be copied
     * between the two enums by name.
     */
    @SerializedName("4")
    RT_ZH_AUTO(4),
    @SerializedName("5")
    RT_ZH_PINYIN(5),
    @SerializedName("6")
    RT_EN_PHRASE(6),
    @SerializedName("7")
    RT_EN_PINYIN_MIX(7),
    /**
     * No SerializedName, so Gson uses the constant name. Its value is -1.
     */
    UNRECOGNIZED(-1);
    
    /**
     * Must match the constructor arguments above. findByValue's cases rely on the same numbers.
     */
    public static final int RT_AUTO_VALUE = 0;
    public static final int RT_EN_PHRASE_VALUE = 6;
    public static final int RT_EN_PINYIN_MIX_VALUE = 7;
    public static final int RT_EN_WORD_VALUE = 1;
    public static final int RT_ZH_AUTO_VALUE = 4;
    public static final int RT_ZH_CHAR_VALUE = 2;
    public static final int RT_ZH_PINYIN_VALUE = 5;
    public static final int RT_ZH_WORD_VALUE = 3;
    public final int value;

    /**
     * Covers 0 to 7 only. Any other number, including -1, returns null rather than UNRECOGNIZED,
     * so callers must check for null.
     */
    public static PB_QuerySdk$OcrResultType findByValue(int i) {
        switch (i) {
            case 0:
                return RT_AUTO;
            case 1:
                return RT_EN_WORD;
            case 2:
                return RT_ZH_CHAR;
            case 3:
                return RT_ZH_WORD;
            case 4:
                return RT_ZH_AUTO;
            case 5:
                return RT_ZH_PINYIN;
            case 6:
                return RT_EN_PHRASE;
            case 7:
                return RT_EN_PINYIN_MIX;
            default:
                return null;
        }
    }

    private PB_QuerySdk$OcrResultType(int i) {
        this.value = i;
    }

    /**
     * Throws IllegalArgumentException on UNRECOGNIZED instead of returning -1.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
