/*
 * Defines the share channels, each with a fixed wire number. Gson reads and writes each constant
 * as that number in string form through @SerializedName, findByValue turns an int back into a
 * constant, and getValue returns the number for every constant except UNRECOGNIZED.
 */
package com.welsato.h.share.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Share$Channel {
    @SerializedName("0")
    CHANNEL_UNKNOW(0),
    @SerializedName("1")
    CHANNEL_WHATSAPP(1),
    @SerializedName("2")
    CHANNEL_FACEBOOK(2),
    @SerializedName("3")
    CHANNEL_TELEGRAM(3),
    @SerializedName("4")
    CHANNEL_MESSAGE(4),
    @SerializedName("5")
    CHANNEL_SNAPCHAT(5),
    @SerializedName("100")
    CHANNEL_COPYLINK(100),
    @SerializedName("101")
    CHANNEL_MORE(101),
    UNRECOGNIZED(-1);

    /**
     * These compile-time copies of the constructor numbers can serve as switch labels, which the
     * value field cannot. Each one must match its constant's argument, for example
     * CHANNEL_COPYLINK_VALUE 100 and CHANNEL_COPYLINK(100).
     */
    public static final int CHANNEL_COPYLINK_VALUE = 100;
    public static final int CHANNEL_FACEBOOK_VALUE = 2;
    public static final int CHANNEL_MESSAGE_VALUE = 4;
    public static final int CHANNEL_MORE_VALUE = 101;
    public static final int CHANNEL_SNAPCHAT_VALUE = 5;
    public static final int CHANNEL_TELEGRAM_VALUE = 3;
    public static final int CHANNEL_UNKNOW_VALUE = 0;
    public static final int CHANNEL_WHATSAPP_VALUE = 1;
    public final int value;

    private PB_Share$Channel(int value) {
        this.value = value;
    }

    /**
     * Any number without a case returns null, not UNRECOGNIZED. For example, findByValue(100)
     * gives CHANNEL_COPYLINK, while findByValue(6) or findByValue(-1) gives null.
     */
    public static PB_Share$Channel findByValue(int value) {
        switch(value) {
            case 0:
                return CHANNEL_UNKNOW;
            case 1:
                return CHANNEL_WHATSAPP;
            case 2:
                return CHANNEL_FACEBOOK;
            case 3:
                return CHANNEL_TELEGRAM;
            case 4:
                return CHANNEL_MESSAGE;
            case 5:
                return CHANNEL_SNAPCHAT;
            case 100:
                return CHANNEL_COPYLINK;
            case 101:
                return CHANNEL_MORE;
            default:
                return null;
        }
    }

    public final int getValue() {
        // The -1 sentinel is not a real channel number, so asking UNRECOGNIZED for its number
        // throws instead of returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }
}
