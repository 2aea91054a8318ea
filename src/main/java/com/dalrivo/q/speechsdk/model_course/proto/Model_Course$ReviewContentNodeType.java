/*
 * Names the content node kinds 0 to 4 and converts between constants and their int codes. getValue
 * reads the stored code, and findByValue switches on the _VALUE constants to go back. Gson uses
 * the @SerializedName strings "0" to "4" for the constants.
 */
package com.dalrivo.q.speechsdk.model_course.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Course$ReviewContentNodeType {
  @SerializedName("0")
  ReviewContentNodeType_DEFAULT(0),
  @SerializedName("1")
  ReviewContentNodeType_TEXT(1),
  @SerializedName("2")
  ReviewContentNodeType_IMAGE(2),
  @SerializedName("3")
  ReviewContentNodeType_AUDIO(3),
  @SerializedName("4")
  ReviewContentNodeType_FILE(4),
  UNRECOGNIZED(-1);

  public static final int ReviewContentNodeType_DEFAULT_VALUE = 0;

  public static final int ReviewContentNodeType_TEXT_VALUE = 1;

  public static final int ReviewContentNodeType_IMAGE_VALUE = 2;

  public static final int ReviewContentNodeType_AUDIO_VALUE = 3;

  public static final int ReviewContentNodeType_FILE_VALUE = 4;

  public final int value;

  Model_Course$ReviewContentNodeType(int value) {
    this.value = value;
  }

  /**
   * @return The numeric wire value of this enum as int.
   */
  public final int getValue() {
    // Throws instead of returning -1, so the sentinel is never sent as a real code.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Model_Course$ReviewContentNodeType findByValue(int value) {
    switch (value) {
      case ReviewContentNodeType_DEFAULT_VALUE:
        return ReviewContentNodeType_DEFAULT;
      case ReviewContentNodeType_TEXT_VALUE:
        return ReviewContentNodeType_TEXT;
      case ReviewContentNodeType_IMAGE_VALUE:
        return ReviewContentNodeType_IMAGE;
      case ReviewContentNodeType_AUDIO_VALUE:
        return ReviewContentNodeType_AUDIO;
      case ReviewContentNodeType_FILE_VALUE:
        return ReviewContentNodeType_FILE;
      default:
        // Codes outside 0 to 4 give null, not UNRECOGNIZED; for example, findByValue(5) and
        // findByValue(-1) both return null, so callers must check for null.
        return null;
    }
  }
}
