/*
 * Numbered states of a push task, each carrying its wire number in value and as its Gson name, so
 * JSON holds the number as a string. findByValue maps a number to a constant and getValue maps a
 * constant back to its number.
 */
package com.welsato.h.in_bot.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_In_bot$PushTaskStatus
{
  @SerializedName("0")
  Reserved(0),
  @SerializedName("1")
  ApproveWaiting(1),
  @SerializedName("2")
  SendWaiting(2),
  @SerializedName("3")
  Sending(3),
  @SerializedName("4")
  Sent(4),
  @SerializedName("5")
  Expired(5),
  @SerializedName("6")
  ApproveRejected(6),
  @SerializedName("7")
  Canceled(7),
  @SerializedName("8")
  Abnormal(8),
  /**
   * Has no Gson name, is never returned by findByValue, and makes getValue throw.
   */
  UNRECOGNIZED(-1);
  
  /**
   * Integer copies of the constants' numbers, usable where a compile-time constant such as a
   * switch label is required.
   */
  public static final int Abnormal_VALUE = 8;
  
  public static final int ApproveRejected_VALUE = 6;
  
  public static final int ApproveWaiting_VALUE = 1;
  
  public static final int Canceled_VALUE = 7;
  
  public static final int Expired_VALUE = 5;
  
  public static final int Reserved_VALUE = 0;
  
  public static final int SendWaiting_VALUE = 2;
  
  public static final int Sending_VALUE = 3;
  
  public static final int Sent_VALUE = 4;
  
  public final int value;
  
  private PB_In_bot$PushTaskStatus(int value)
  {
    this.value = value;
  }
  
  /**
   * Checks the nine known numbers in turn; for example, 5 yields Expired, while -1 or 9 yield null
   * rather than UNRECOGNIZED, so callers must handle null.
   */
  public static PB_In_bot$PushTaskStatus findByValue(int value)
  {
    if (value != 0)
    {
      if (value != 1)
      {
        if (value != 2)
        {
          if (value != 3)
          {
            if (value != 4)
            {
              if (value != 5)
              {
                if (value != 6)
                {
                  if (value != 7)
                  {
                    if (value != 8) {
                      return null;
                    }
                    return Abnormal;
                  }
                  return Canceled;
                }
                return ApproveRejected;
              }
              return Expired;
            }
            return Sent;
          }
          return Sending;
        }
        return SendWaiting;
      }
      return ApproveWaiting;
    }
    return Reserved;
  }
  
  /**
   * Returns the stored number for every constant but UNRECOGNIZED; for example, Sent gives 4.
   */
  public final int getValue()
  {
    if (this != UNRECOGNIZED) {
      return this.value;
    }
    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
  }
}
