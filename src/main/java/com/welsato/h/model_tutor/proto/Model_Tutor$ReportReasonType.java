/*
 * Enumerates report reason kinds numbered from 0 to 120 in steps of ten. Each has a SerializedName
 * string equal to its number, which Gson uses as the JSON form. getValue returns a constant's
 * number and findByValue finds the constant for a number. UNRECOGNIZED is the one entry that
 * neither maps.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Tutor$ReportReasonType {
  /**
   * Zero is the value an unset int field carries, so a reason that was never filled in reads back
   * as this constant through findByValue.
   */
  @SerializedName("0")
  ReportReasonType_UNSPECIFIED(0),
  @SerializedName("10")
  ReportReasonType_ORGANIZATION(10),
  @SerializedName("20")
  ReportReasonType_ACTIVITIES(20),
  @SerializedName("30")
  ReportReasonType_VIOLENT(30),
  @SerializedName("40")
  ReportReasonType_ANIMAL(40),
  @SerializedName("50")
  ReportReasonType_SUICIDE(50),
  @SerializedName("60")
  ReportReasonType_SPEECH(60),
  @SerializedName("70")
  ReportReasonType_HARASSMENT(70),
  @SerializedName("80")
  ReportReasonType_PORNOGRAPHY(80),
  @SerializedName("90")
  ReportReasonType_SAFETY(90),
  @SerializedName("100")
  ReportReasonType_SPAM(100),
  @SerializedName("110")
  ReportReasonType_INFRINGEMENT(110),
  /**
   * Highest listed number; anything above 120 has no constant.
   */
  @SerializedName("120")
  ReportReasonType_OTHER(120),
  UNRECOGNIZED(-1)
  ;

  /**
   * Fixed int copies of each constant's number, usable as switch labels on raw ints, which the
   * value field is not.
   */
  public static final int ReportReasonType_UNSPECIFIED_VALUE = 0;

  public static final int ReportReasonType_ORGANIZATION_VALUE = 10;

  public static final int ReportReasonType_ACTIVITIES_VALUE = 20;

  public static final int ReportReasonType_VIOLENT_VALUE = 30;

  public static final int ReportReasonType_ANIMAL_VALUE = 40;

  public static final int ReportReasonType_SUICIDE_VALUE = 50;

  public static final int ReportReasonType_SPEECH_VALUE = 60;

  public static final int ReportReasonType_HARASSMENT_VALUE = 70;

  public static final int ReportReasonType_PORNOGRAPHY_VALUE = 80;

  public static final int ReportReasonType_SAFETY_VALUE = 90;

  public static final int ReportReasonType_SPAM_VALUE = 100;

  public static final int ReportReasonType_INFRINGEMENT_VALUE = 110;

  public static final int ReportReasonType_OTHER_VALUE = 120;

  /**
   * Set once by the constructor. Read it directly only when UNRECOGNIZED is ruled out, because a
   * direct read skips getValue's check and gives -1.
   */
  public final int value;

  Model_Tutor$ReportReasonType(int value) {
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
  public static Model_Tutor$ReportReasonType findByValue(int value) {
    // Case list keyed on exact numbers: 100 gives SPAM, but 105, a negative number or any other
    // unlisted number returns null.
    switch (value) {
      case 0: {
        return ReportReasonType_UNSPECIFIED;
      }
      case 10: {
        return ReportReasonType_ORGANIZATION;
      }
      case 20: {
        return ReportReasonType_ACTIVITIES;
      }
      case 30: {
        return ReportReasonType_VIOLENT;
      }
      case 40: {
        return ReportReasonType_ANIMAL;
      }
      case 50: {
        return ReportReasonType_SUICIDE;
      }
      case 60: {
        return ReportReasonType_SPEECH;
      }
      case 70: {
        return ReportReasonType_HARASSMENT;
      }
      case 80: {
        return ReportReasonType_PORNOGRAPHY;
      }
      case 90: {
        return ReportReasonType_SAFETY;
      }
      case 100: {
        return ReportReasonType_SPAM;
      }
      case 110: {
        return ReportReasonType_INFRINGEMENT;
      }
      case 120: {
        return ReportReasonType_OTHER;
      }
      default: {
        return null;
      }
    }
  }
}
