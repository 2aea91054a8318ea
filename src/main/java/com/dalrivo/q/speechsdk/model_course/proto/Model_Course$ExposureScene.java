package com.dalrivo.q.speechsdk.model_course.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Course$ExposureScene {
  @SerializedName("0")
  ExposureScene_NOT_USED(0),
  @SerializedName("1")
  ExposureScene_HOMEPAGE(1),
  UNRECOGNIZED(-1);

  public static final int ExposureScene_NOT_USED_VALUE = 0;

  public static final int ExposureScene_HOMEPAGE_VALUE = 1;

  public final int value;

  Model_Course$ExposureScene(int value) {
    this.value = value;
  }

  /**
   * @return The numeric wire value of this enum as int.
   */
  public final int getValue() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Model_Course$ExposureScene findByValue(int value) {
    // Returns null, never UNRECOGNIZED, for numbers other than 0 and 1.
    switch (value) {
      case ExposureScene_NOT_USED_VALUE:
        return ExposureScene_NOT_USED;
      case ExposureScene_HOMEPAGE_VALUE:
        return ExposureScene_HOMEPAGE;
      default:
        return null;
    }
  }
}
