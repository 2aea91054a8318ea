/*
 * Lists the Ocr call types, each paired with a fixed number. SerializedName makes Gson write each
 * known constant as its number in text form, such as "3" for CT_ZH_WORD. findByValue turns a
 * number back into a constant, and getValue returns the number.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_QuerySdk$OcrCallType {
    @SerializedName("0")
    CT_AUTO(0),
    @SerializedName("1")
    CT_EN_WORD(1),
    @SerializedName("2")
    CT_ZH_CHAR(2),
    @SerializedName("3")
    CT_ZH_WORD(3),
    @SerializedName("4")
    CT_ZH_PINYIN(4),
    @SerializedName("5")
    CT_EN_PHRASE(5),
    @SerializedName("6")
    CT_EN_PINYIN_MIX(6),
    /**
     * Carries no SerializedName, so Gson writes it by its constant name. Its value of -1 is never
     * returned by getValue.
     */
    UNRECOGNIZED(-1);
    
    /**
     * These compile-time copies of the numbers must stay equal to the constructor arguments above,
     * or they and findByValue will disagree.
     */
    public static final int CT_AUTO_VALUE = 0;
    public static final int CT_EN_PHRASE_VALUE = 5;
    public static final int CT_EN_PINYIN_MIX_VALUE = 6;
    public static final int CT_EN_WORD_VALUE = 1;
    public static final int CT_ZH_CHAR_VALUE = 2;
    public static final int CT_ZH_PINYIN_VALUE = 4;
    public static final int CT_ZH_WORD_VALUE = 3;
    public final int value;

    /**
     * Returns null for any number outside 0 to 6, including -1, and so never yields UNRECOGNIZED.
     * For example, findByValue(7) is null, while findByValue(5) is CT_EN_PHRASE.
     */
    public static PB_QuerySdk$OcrCallType findByValue(int i) {
        switch (i) {
            case 0:
                return CT_AUTO;
            case 1:
                return CT_EN_WORD;
            case 2:
                return CT_ZH_CHAR;
            case 3:
                return CT_ZH_WORD;
            case 4:
                return CT_ZH_PINYIN;
            case 5:
                return CT_EN_PHRASE;
            case 6:
                return CT_EN_PINYIN_MIX;
            default:
                return null;
        }
    }

    private PB_QuerySdk$OcrCallType(int i) {
        this.value = i;
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED, so its -1 is never handed out as a real
     * number.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
