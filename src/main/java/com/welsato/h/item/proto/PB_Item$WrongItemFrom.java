/*
 * Maps source numbers 0 through 6 to named constants, with UNRECOGNIZED as a catch-all;
 * findByValue converts a number to a constant, and getValue converts back but refuses
 * UNRECOGNIZED.
 */
package com.welsato.h.item.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Item$WrongItemFrom {
   @SerializedName("0") NOT_USED(0),
   @SerializedName("1") HOMEWORK(1),
   @SerializedName("2") PRACTICE(2),
   @SerializedName("3") HOMEWORK_SIMILAR(3),
   @SerializedName("4") SELF(4),
   @SerializedName("5") ORAL_CALCULATE(5),
   @SerializedName("6") ITEM_SEARCH_SIMILAR(6),
   /**
    * Has no SerializedName, so Gson writes it by its constant name rather than a number string.
    */
   UNRECOGNIZED(-1);

   public static final int HOMEWORK_SIMILAR_VALUE = 3;
   public static final int HOMEWORK_VALUE = 1;
   public static final int ITEM_SEARCH_SIMILAR_VALUE = 6;
   public static final int NOT_USED_VALUE = 0;
   public static final int ORAL_CALCULATE_VALUE = 5;
   public static final int PRACTICE_VALUE = 2;
   public static final int SELF_VALUE = 4;
   public final int value;

   private PB_Item$WrongItemFrom(int value) {
      this.value = value;
   }

   /**
    * Switch over 0 to 6; any other input, such as 7 or -1, falls to default and returns null,
    * never UNRECOGNIZED.
    */
   public static PB_Item$WrongItemFrom findByValue(int value) {
      switch(value) {
      case 0:
         return NOT_USED;
      case 1:
         return HOMEWORK;
      case 2:
         return PRACTICE;
      case 3:
         return HOMEWORK_SIMILAR;
      case 4:
         return SELF;
      case 5:
         return ORAL_CALCULATE;
      case 6:
         return ITEM_SEARCH_SIMILAR;
      default:
         return null;
      }
   }

   /**
    * Throws IllegalArgumentException for UNRECOGNIZED, so its -1 is never returned as a real
    * number.
    */
   public final int getValue() {
      if (this != UNRECOGNIZED) {
         return this.value;
      } else {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
   }
}
