package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Wire numbers live in three places: constructor arguments, the _VALUE constants and the
 * findByValue cases. A new style must be added to all three, plus its Gson name.
 */
@RpcKeep
public enum PB_Launcher$RightContentGroupStyle {
    @SerializedName("0") GROUP_STYLE_DEFAULT(0), // 普通长按钮
    @SerializedName("1") GROUP_STYLE_BUBBLE(1), // 跟 QBotChat 一样，背景右对齐，占满
    @SerializedName("2") GROUP_STYLE_BUTTON(2), // 带框按钮
    @SerializedName("3") GROUP_STYLE_BANNER(3), // 40 高度的 banner
    @SerializedName("4") GROUP_STYLE_LONG_BUTTON(4), // 普通长按钮，但是比 DEFAULT 更长
    /**
     * Has no Gson name and no findByValue case, so findByValue(-1) returns null rather than this
     * constant.
     */
    UNRECOGNIZED(-1);

    public final int value;

    public static final int GROUP_STYLE_DEFAULT_VALUE = 0;

    public static final int GROUP_STYLE_BUBBLE_VALUE = 1;

    public static final int GROUP_STYLE_BUTTON_VALUE = 2;

    public static final int GROUP_STYLE_BANNER_VALUE = 3;

    public static final int GROUP_STYLE_LONG_BUTTON_VALUE = 4;

    private PB_Launcher$RightContentGroupStyle(int value) {
        this.value = value;
    }


    /**
    * @return The number of the enum value.
    * @throws IllegalArgumentException if this value is unrecognized.
     */
    public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        return value;
    }


    /**
     * @param value The number of the enum value to return.
     * @return The enum associated with the given number, or {@code null} if one does not exist.
     */
    public static PB_Launcher$RightContentGroupStyle findByValue(int value) {
        switch(value) {
            case 0:
                return GROUP_STYLE_DEFAULT;
            case 1:
                return GROUP_STYLE_BUBBLE;
            case 2:
                return GROUP_STYLE_BUTTON;
            case 3:
                return GROUP_STYLE_BANNER;
            case 4:
                return GROUP_STYLE_LONG_BUTTON;
            default:
                    // Numbers outside 0 to 4, including -1, land here.
                    return null;
            }
        }
    }
