/*
 * Enumerates frequency-control scenes numbered 0 to 5, plus a sentinel. getValue and findByValue
 * convert between a constant and its number, and the _VALUE ints repeat those numbers as
 * compile-time constants usable in switch cases.
 */
package com.welsato.h.freq_ctrl.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Freq_Ctrl$FreqCtrlScene {
    /**
     * Gson writes and reads these constants as the strings "0" to "5" rather than by their names.
     */
    @SerializedName("0") SceneReserved(0),
    @SerializedName("1") ScenePushHotItem(1),
    @SerializedName("2") ScenePushMotivationVideos(2),
    @SerializedName("3") ScenePushDailyKnowledge(3),
    @SerializedName("4") ScenePushRealtimeNews(4),
    @SerializedName("5") ScenePushDailyQuiz(5),
    UNRECOGNIZED(-1);

    public static final int SceneReserved_VALUE = 0;
    public static final int ScenePushHotItem_VALUE = 1;
    public static final int ScenePushMotivationVideos_VALUE = 2;
    public static final int ScenePushDailyKnowledge_VALUE = 3;
    public static final int ScenePushRealtimeNews_VALUE = 4;
    public static final int ScenePushDailyQuiz_VALUE = 5;

    public final int value;

    private PB_Freq_Ctrl$FreqCtrlScene(int value) {
        this.value = value;
    }

    /**
     * Throws for UNRECOGNIZED instead of returning -1, though the public value field still holds
     * -1.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Returns null for any number outside 0 to 5, for example 6 or -1.
     */
    public static PB_Freq_Ctrl$FreqCtrlScene findByValue(int value) {
        switch (value) {
        case 0:  return SceneReserved;
        case 1:  return ScenePushHotItem;
        case 2:  return ScenePushMotivationVideos;
        case 3:  return ScenePushDailyKnowledge;
        case 4:  return ScenePushRealtimeNews;
        case 5:  return ScenePushDailyQuiz;
        default: return null;
        }
    }
}
