/*
 * Lists order states with their wire numbers, which rise from 10 to 50 in steps of ten, except 35,
 * which sits between 30 and 40. Gson uses each SerializedName string as the JSON form. getValue
 * and findByValue turn constants into ints and back.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Tutor$QuestionOrderStatus {
  @SerializedName("0")
  QuestionOrderStatus_UNSPECIFIED(0),

  /**
   * <code>QuestionOrderStatus_INIT = 10;</code>
   */
  @SerializedName("10")
  QuestionOrderStatus_INIT(10),

  /**
   * <code>QuestionOrderStatus_WAITING = 20;</code>
   */
  @SerializedName("20")
  QuestionOrderStatus_WAITING(20),

  /**
   * <code>QuestionOrderStatus_PICKUP = 30;</code>
   */
  @SerializedName("30")
  QuestionOrderStatus_PICKUP(30),

  /**
   * <code>QuestionOrderStatus_SOLVED = 35;</code>
   */
  @SerializedName("35")
  QuestionOrderStatus_SOLVED(35),

  /**
   * <code>QuestionOrderStatus_ANSWERED = 40;</code>
   */
  @SerializedName("40")
  QuestionOrderStatus_ANSWERED(40),

  /**
   * <code>QuestionOrderStatus_REJECTED = 50;</code>
   */
  @SerializedName("50")
  QuestionOrderStatus_REJECTED(50),
  /**
   * Sentinel with -1 and no SerializedName; getValue rejects it and findByValue never returns it.
   */
  UNRECOGNIZED(-1)
  ;

  /**
   * Constant-expression copies of the numbers above, so switch statements on a raw int can use
   * them as labels; they must match the constructor arguments.
   */
  public static final int QuestionOrderStatus_UNSPECIFIED_VALUE = 0;

  public static final int QuestionOrderStatus_INIT_VALUE = 10;

  public static final int QuestionOrderStatus_WAITING_VALUE = 20;

  public static final int QuestionOrderStatus_PICKUP_VALUE = 30;

  public static final int QuestionOrderStatus_SOLVED_VALUE = 35;

  public static final int QuestionOrderStatus_ANSWERED_VALUE = 40;

  public static final int QuestionOrderStatus_REJECTED_VALUE = 50;

  public final int value;

  Model_Tutor$QuestionOrderStatus(int value) {
    this.value = value;
  }

  /**
   * @return The enum numeric value on the wire.
   */
  public final int getValue() {
    // Throws IllegalArgumentException rather than report -1 as if it were a real wire number.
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
  public static Model_Tutor$QuestionOrderStatus findByValue(int value) {
    // Exact-match lookup: 35 gives SOLVED, while 25 or any other unlisted number falls to the
    // default and returns null.
    switch (value) {
      case 0: {
        return QuestionOrderStatus_UNSPECIFIED;
      }
      case 10: {
        return QuestionOrderStatus_INIT;
      }
      case 20: {
        return QuestionOrderStatus_WAITING;
      }
      case 30: {
        return QuestionOrderStatus_PICKUP;
      }
      case 35: {
        return QuestionOrderStatus_SOLVED;
      }
      case 40: {
        return QuestionOrderStatus_ANSWERED;
      }
      case 50: {
        return QuestionOrderStatus_REJECTED;
      }
      default: {
        return null;
      }
    }
  }
}
