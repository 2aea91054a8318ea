/*
 * Maps trade order states to fixed integer codes and back. Each constant keeps its code in value,
 * and Gson reads and writes the constant as that code in string form through SerializedName.
 * findByValue turns a raw code into a constant. UNRECOGNIZED stands for codes outside the known
 * set: getValue refuses it, and findByValue never returns it, giving null instead.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Play_Biz$TradeOrderStatus {
  /**
   * Declaration order is not numeric order, so ordinal() differs from value; for example Prepared
   * is declared ninth, with ordinal 8, but has value 1.
   */
  @SerializedName("0")
  TradeOrderStatus_Undefined(0),

  @SerializedName("2")
  TradeOrderStatus_WaitToPay(2),

  @SerializedName("3")
  TradeOrderStatus_Canceled(3),

  @SerializedName("5")
  TradeOrderStatus_Paid(5),

  @SerializedName("6")
  TradeOrderStatus_Succeed(6),

  @SerializedName("7")
  TradeOrderStatus_Refunding(7),

  @SerializedName("8")
  TradeOrderStatus_RefundFinish(8),

  @SerializedName("9")
  TradeOrderStatus_WaitToConfirm(9),

  @SerializedName("1")
  TradeOrderStatus_Prepared(1),

  @SerializedName("4")
  TradeOrderStatus_Failed(4),

  /**
   * Holds -1 and has no SerializedName, so Gson writes it by its constant name rather than by a
   * number.
   */
  UNRECOGNIZED(-1);

  /**
   * These are compile-time copies of each constant's code, usable as switch case labels and
   * annotation arguments, where an enum reference cannot stand for an int.
   */
  public static final int TradeOrderStatus_Canceled_VALUE = 3;

  public static final int TradeOrderStatus_Failed_VALUE = 4;

  public static final int TradeOrderStatus_Paid_VALUE = 5;

  public static final int TradeOrderStatus_Prepared_VALUE = 1;

  public static final int TradeOrderStatus_RefundFinish_VALUE = 8;

  public static final int TradeOrderStatus_Refunding_VALUE = 7;

  public static final int TradeOrderStatus_Succeed_VALUE = 6;

  public static final int TradeOrderStatus_Undefined_VALUE = 0;

  public static final int TradeOrderStatus_WaitToConfirm_VALUE = 9;

  public static final int TradeOrderStatus_WaitToPay_VALUE = 2;

  public final int value;

  PB_Play_Biz$TradeOrderStatus(int value) {
    this.value = value;
  }

  /**
   * Gives null, not UNRECOGNIZED, for any code outside 0 to 9, including -1, so dereferencing the
   * result without a check fails on unknown codes.
   */
  public static PB_Play_Biz$TradeOrderStatus findByValue(int value) {
    switch (value) {
      case 0: {
        return TradeOrderStatus_Undefined;
      }
      case 1: {
        return TradeOrderStatus_Prepared;
      }
      case 2: {
        return TradeOrderStatus_WaitToPay;
      }
      case 3: {
        return TradeOrderStatus_Canceled;
      }
      case 4: {
        return TradeOrderStatus_Failed;
      }
      case 5: {
        return TradeOrderStatus_Paid;
      }
      case 6: {
        return TradeOrderStatus_Succeed;
      }
      case 7: {
        return TradeOrderStatus_Refunding;
      }
      case 8: {
        return TradeOrderStatus_RefundFinish;
      }
      case 9: {
        return TradeOrderStatus_WaitToConfirm;
      }
      default: {
        return null;
      }
    }
  }

  /**
   * Throws IllegalArgumentException for UNRECOGNIZED, so code holding a status of unknown origin
   * must test for UNRECOGNIZED first or read value directly, which yields -1.
   */
  public final int getValue() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }
}
