package com.dalrivo.q.speechsdk.model_course.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Course$CourseSource {
  @SerializedName("0")
  CourseSource_NOT_USED(0),
  @SerializedName("1")
  CourseSource_EV(1),
  UNRECOGNIZED(-1);

  public static final int CourseSource_NOT_USED_VALUE = 0;

  public static final int CourseSource_EV_VALUE = 1;

  public final int value;

  Model_Course$CourseSource(int value) {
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
  public static Model_Course$CourseSource findByValue(int value) {
    // Returns null, never UNRECOGNIZED, for numbers other than 0 and 1.
    switch (value) {
      case CourseSource_NOT_USED_VALUE:
        return CourseSource_NOT_USED;
      case CourseSource_EV_VALUE:
        return CourseSource_EV;
      default:
        return null;
    }
  }
}
