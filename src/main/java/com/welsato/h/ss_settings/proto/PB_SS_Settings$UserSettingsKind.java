package com.welsato.h.ss_settings.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_SS_Settings$UserSettingsKind {
    /**
     * Gson names are the numbers as strings, so JSON carries "4" for KindPushDailyQuiz, not the
     * constant name.
     */
    @SerializedName("0")
    KindReserved(0),

    /**
     * 是否接收推送
     */
    @SerializedName("1")
    KindPushAllSwitch(1),

    /**
     * 是否接收推送
     */
    @SerializedName("2")
    KindPushHotItem(2),

    /**
     * 是否接收推送
     */
    @SerializedName("3")
    KindPushMotivationVideos(3),

    /**
     * 是否接收每日问答推送
     */
    @SerializedName("4")
    KindPushDailyQuiz(4),

    /**
     * 是否接收每日知识点推送
     */
    @SerializedName("5")
    KindPushDailyKnowledge(5),

    /**
     * 是否接收实时新闻推送
     */
    @SerializedName("6")
    KindPushRealtimeNews(6),

    /**
     * UNRECOGNIZED has no Gson name, and getValue refuses its -1; findByValue never returns it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * These are compile-time copies of each value; keep them in step with the constructor
     * arguments and findByValue.
     */
    public static final int KindReserved_VALUE = 0;
    public static final int KindPushAllSwitch_VALUE = 1;
    public static final int KindPushHotItem_VALUE = 2;
    public static final int KindPushMotivationVideos_VALUE = 3;
    public static final int KindPushDailyQuiz_VALUE = 4;
    public static final int KindPushDailyKnowledge_VALUE = 5;
    public static final int KindPushRealtimeNews_VALUE = 6;



    /**
     * @return The numeric wire value of this enum value.
     */
    public final int getValue() {
        // This throws for UNRECOGNIZED so that -1 is never sent as if it were a real wire value.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value corresponding to the enum.
     * @return The enum associated with the given numeric wire value, or null if no
     *     associated enum is defined.
     */
    public static PB_SS_Settings$UserSettingsKind findByValue(int value) {
        switch (value) {
            case 0: return KindReserved;
            case 1: return KindPushAllSwitch;
            case 2: return KindPushHotItem;
            case 3: return KindPushMotivationVideos;
            case 4: return KindPushDailyQuiz;
            case 5: return KindPushDailyKnowledge;
            case 6: return KindPushRealtimeNews;
            // Unknown numbers such as 7 give null rather than UNRECOGNIZED, so callers must handle
            // null.
            default: return null;
        }
    }

    public final int value;

    private PB_SS_Settings$UserSettingsKind(int value) {
        this.value = value;
    }
}
