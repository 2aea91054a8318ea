package com.dalrivo.q.speechsdk.model_course.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Course$CourseCellType {
  @SerializedName("0")
  CourseCellType_NOT_USED(0),
  @SerializedName("1")
  CourseCellType_VIDEO_COURSE_TYPE(1),
  UNRECOGNIZED(-1);

  public static final int CourseCellType_NOT_USED_VALUE = 0;

  public static final int CourseCellType_VIDEO_COURSE_TYPE_VALUE = 1;

  public final int value;

  Model_Course$CourseCellType(int value) {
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
  public static Model_Course$CourseCellType findByValue(int value) {
    // Unlisted numbers, -1 included, yield null, never UNRECOGNIZED; a new entry needs a constant
    // and a case.
    switch (value) {
      case CourseCellType_NOT_USED_VALUE:
        return CourseCellType_NOT_USED;
      case CourseCellType_VIDEO_COURSE_TYPE_VALUE:
        return CourseCellType_VIDEO_COURSE_TYPE;
      default:
        return null;
    }
  }
}
