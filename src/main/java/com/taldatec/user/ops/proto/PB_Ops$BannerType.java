/*
 * Maps banner categories to the integer codes used on the wire, and Gson reads and writes each
 * numbered constant as its quoted digit string. findByValue turns a code back into a constant and
 * getValue turns a constant into its code, so the two round-trip for codes 0 through 4; for
 * example, findByValue(3) gives Banner_LIVE_BANNER_CARDS, whose getValue is 3.
 */
package com.taldatec.user.ops.proto;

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
    /**
     * Holds -1 and has no SerializedName, so findByValue never returns it and getValue rejects it.
     */
    UNRECOGNIZED(-1);

    public static final int BannerType_BANNER_ADS_VALUE = 1;
    public static final int BannerType_NOT_USED_VALUE = 0;
    public static final int Banner_LIVE_BANNER_CARDS_VALUE = 3;
    public static final int Banner_NEWBIE_GUIDANCE_CARDS_VALUE = 4;
    public static final int Banner_NOTIFICATION_CARDS_VALUE = 2;
    public final int value;

    private PB_Ops$BannerType(int value) {
        this.value = value;
    }

    public static PB_Ops$BannerType findByValue(int value) {
        switch (value) {
            case 0:
                return BannerType_NOT_USED;
            case 1:
                return BannerType_BANNER_ADS;
            case 2:
                return Banner_NOTIFICATION_CARDS;
            case 3:
                return Banner_LIVE_BANNER_CARDS;
            case 4:
                return Banner_NEWBIE_GUIDANCE_CARDS;
            default:
                // Codes outside 0 to 4, -1 included, give null rather than UNRECOGNIZED; for
                // example, findByValue(7) is null, so callers must check.
                return null;
        }
    }

    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
