package com.welsato.h.ss_settings.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_SS_Settings$UserSettingsOption {
    /**
     * Gson writes these as numeric strings. Values jump from 2 to 11, so ordinals differ:
     * OptionPushWorkdayOnly has ordinal 3 but value 11.
     */
    @SerializedName("0")
    OptionReserved(0),

    /**
     * 开启
     */
    @SerializedName("1")
    OptionOn(1),

    /**
     * 关闭
     */
    @SerializedName("2")
    OptionOff(2),

    /**
     * 只在工作日推送
     */
    @SerializedName("11")
    OptionPushWorkdayOnly(11),

    /**
     * 只在周末推送
     */
    @SerializedName("12")
    OptionPushWeekendOnly(12),

    UNRECOGNIZED(-1),
    ;

    public static final int OptionReserved_VALUE = 0;
    public static final int OptionOn_VALUE = 1;
    public static final int OptionOff_VALUE = 2;
    public static final int OptionPushWorkdayOnly_VALUE = 11;
    public static final int OptionPushWeekendOnly_VALUE = 12;


    /**
     * @return The numeric wire value of this enum value.
     */
    public final int getValue() {
        // UNRECOGNIZED holds -1, which is not a real wire number, so asking for it throws.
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
    public static PB_SS_Settings$UserSettingsOption findByValue(int value) {
        switch (value) {
            case 0: return OptionReserved;
            case 1: return OptionOn;
            case 2: return OptionOff;
            case 11: return OptionPushWorkdayOnly;
            case 12: return OptionPushWeekendOnly;
            // Numbers 3 to 10 and any other undefined value give null, not UNRECOGNIZED.
            default: return null;
        }
    }

    public final int value;

    private PB_SS_Settings$UserSettingsOption(int value) {
        this.value = value;
    }
}
