/*
 * Enumerates span kinds whose numbers come in groups, with 11 and 12 after 10, 21 after 20 and 31
 * after 30. Gson reads and writes each constant by its SerializedName string. getValue and
 * findByValue turn constants into numbers and back.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Tutor$SpanType {
  @SerializedName("0")
  SpanType_UNSPECIFIED(0),

  /**
   * <code>SpanType_LINK = 10;</code>
   */
  @SerializedName("10")
  SpanType_LINK(10),

  /**
   * <code>SpanType_DEEP_LINK_FULL = 11;</code>
   */
  @SerializedName("11")
  SpanType_DEEP_LINK_FULL(11),

  /**
   * <code>SpanType_DEEP_LINK_HALF = 12;</code>
   */
  @SerializedName("12")
  SpanType_DEEP_LINK_HALF(12),

  /**
   * <code>SpanType_IMAGE_URI = 20;</code>
   */
  @SerializedName("20")
  SpanType_IMAGE_URI(20),

  /**
   * <code>SpanType_IMAGE_TOS_KEY = 21;</code>
   */
  @SerializedName("21")
  SpanType_IMAGE_TOS_KEY(21),

  /**
   * <code>SpanType_STRESS = 30;</code>
   */
  @SerializedName("30")
  SpanType_STRESS(30),

  /**
   * <code>SpanType_BOLD = 31;</code>
   */
  @SerializedName("31")
  SpanType_BOLD(31),

  /**
   * <code>SpanType_PHONE = 40;</code>
   */
  @SerializedName("40")
  SpanType_PHONE(40),

  /**
   * <code>SpanType_EMAIL = 50;</code>
   */
  @SerializedName("50")
  SpanType_EMAIL(50),

  /**
   * <code>SpanType_NAME = 60;</code>
   */
  @SerializedName("60")
  SpanType_NAME(60),
  /**
   * Has -1 and no SerializedName. getValue throws for it and findByValue never yields it, so
   * unknown input shows up as null.
   */
  UNRECOGNIZED(-1)
  ;

  /**
   * Compile-time constants matching the constructor numbers, for use as case labels on raw int
   * fields such as Span.spanType.
   */
  public static final int SpanType_UNSPECIFIED_VALUE = 0;

  public static final int SpanType_LINK_VALUE = 10;

  public static final int SpanType_DEEP_LINK_FULL_VALUE = 11;

  public static final int SpanType_DEEP_LINK_HALF_VALUE = 12;

  public static final int SpanType_IMAGE_URI_VALUE = 20;

  public static final int SpanType_IMAGE_TOS_KEY_VALUE = 21;

  public static final int SpanType_STRESS_VALUE = 30;

  public static final int SpanType_BOLD_VALUE = 31;

  public static final int SpanType_PHONE_VALUE = 40;

  public static final int SpanType_EMAIL_VALUE = 50;

  public static final int SpanType_NAME_VALUE = 60;

  public final int value;

  Model_Tutor$SpanType(int value) {
    this.value = value;
  }

  /**
   * @return The enum numeric value on the wire.
   */
  public final int getValue() {
    // The guard keeps -1 from being reported as a real span number.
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
  public static Model_Tutor$SpanType findByValue(int value) {
    // Matches the number exactly, so 11 returns DEEP_LINK_FULL and 13 returns null; the order of
    // the cases does not change the outcome.
    switch (value) {
      case 0: {
        return SpanType_UNSPECIFIED;
      }
      case 10: {
        return SpanType_LINK;
      }

      case 11: {
        return SpanType_DEEP_LINK_FULL;
      }

      case 12: {
        return SpanType_DEEP_LINK_HALF;
      }

      case 20: {
        return SpanType_IMAGE_URI;
      }
      case 30: {
        return SpanType_STRESS;
      }
      case 31: {
        return SpanType_BOLD;
      }
      case 40: {
        return SpanType_PHONE;
      }
      case 50: {
        return SpanType_EMAIL;
      }
      case 60: {
        return SpanType_NAME;
      }
      // Sits last in the switch but is still reached for 21, since a switch jumps straight to its
      // matching label.
      case 21: {
        return SpanType_IMAGE_TOS_KEY;
      }
      default: {
        return null;
      }
    }
  }
}
