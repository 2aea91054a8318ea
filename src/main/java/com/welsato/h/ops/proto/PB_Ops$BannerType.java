/*
 * Maps banner kinds to int numbers, both ways, and to JSON through Gson, where each numbered
 * constant is written as the string of its number, "0" to "4".
 */
package com.welsato.h.ops.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Ops$BannerType {
    @SerializedName("0")
    BannerType_NOT_USED(0),
    @SerializedName("1")
    BannerType_BANNER_ADS(1),
    @SerializedName("2")
    Banner_NOTIFICATION_CARDS(2),
    @SerializedName("3")
    Banner_LIVE_BANNER_CARDS(3),
    @SerializedName("4")
    Banner_NEWBIE_GUIDANCE_CARDS(4),
    UNRECOGNIZED(-1);

    public static final int BannerType_BANNER_ADS_VALUE = 1;
    public static final int BannerType_NOT_USED_VALUE = 0;
    public static final int Banner_LIVE_BANNER_CARDS_VALUE = 3;
    public static final int Banner_NEWBIE_GUIDANCE_CARDS_VALUE = 4;
    public static final int Banner_NOTIFICATION_CARDS_VALUE = 2;
    public final int value;

    /**
     * Compares the number against 0 to 4 in turn: 3 gives Banner_LIVE_BANNER_CARDS, while 5 or -1
     * gives null, so callers must handle null.
     */
    public static PB_Ops$BannerType findByValue(int i) {
        if (i == 0) {
            return BannerType_NOT_USED;
        }
        if (i == 1) {
            return BannerType_BANNER_ADS;
        }
        if (i == 2) {
            return Banner_NOTIFICATION_CARDS;
        }
        if (i == 3) {
            return Banner_LIVE_BANNER_CARDS;
        }
        if (i != 4) {
            return null;
        }
        return Banner_NEWBIE_GUIDANCE_CARDS;
    }

    private PB_Ops$BannerType(int i) {
        this.value = i;
    }

    /**
     * Throws for UNRECOGNIZED, so -1 is never handed out as a number.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
