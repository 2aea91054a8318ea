/*
 * Maps each button kind to a fixed wire number. Gson writes and reads each constant by its
 * SerializedName string, such as "300" for the small size. getValue turns a constant into its int,
 * and findByValue turns an int back into a constant.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Tutor$IMButtonType {
  @SerializedName("0")
  IMButtonType_UNSPECIFIED(0),
  @SerializedName("100")
  IMButtonType_BIG_SIZE(100),
  @SerializedName("200")
  IMButtonType_MIDDLE_SIZE(200),
  @SerializedName("300")
  IMButtonType_SMALL_SIZE(300),
  @SerializedName("400")
  IMButtonType_U_ICON_D_TEXT(400),
  @SerializedName("500")
  IMButtonType_CHECKBOX_TEXT(500),
  /**
   * Has no SerializedName, so Gson uses the constant's own name. Its -1 is never handed out,
   * because getValue throws for it.
   */
  UNRECOGNIZED(-1)
  ;

  /**
   * Compile-time copies of the constructor numbers, usable as case labels where the value field
   * cannot be.
   */
  public static final int IMButtonType_UNSPECIFIED_VALUE = 0;

  public static final int IMButtonType_BIG_SIZE_VALUE = 100;

  public static final int IMButtonType_MIDDLE_SIZE_VALUE = 200;

  public static final int IMButtonType_SMALL_SIZE_VALUE = 300;

  public static final int IMButtonType_U_ICON_D_TEXT_VALUE = 400;

  public static final int IMButtonType_CHECKBOX_TEXT_VALUE = 500;

  public final int value;

  Model_Tutor$IMButtonType(int value) {
    this.value = value;
  }

  /**
   * @return The enum numeric value on the wire.
   */
  public final int getValue() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return this.value;
  }

  /**
   *
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Model_Tutor$IMButtonType findByValue(int value) {
    // Maps a number back by exact match, so 400 gives U_ICON_D_TEXT. An unlisted number such as
    // 150, or -1, gives null rather than UNRECOGNIZED, so callers must check for null.
    switch (value) {
      case 0: {
        return IMButtonType_UNSPECIFIED;
      }
      case 100: {
        return IMButtonType_BIG_SIZE;
      }
      case 200: {
        return IMButtonType_MIDDLE_SIZE;
      }
      case 300: {
        return IMButtonType_SMALL_SIZE;
      }
      case 400: {
        return IMButtonType_U_ICON_D_TEXT;
      }
      case 500: {
        return IMButtonType_CHECKBOX_TEXT;
      }
      default: {
        return null;
      }
    }
  }
}
