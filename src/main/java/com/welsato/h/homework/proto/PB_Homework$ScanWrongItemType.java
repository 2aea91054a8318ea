/*
 * Maps five wrong-item scan types to the fixed ints 0 to 4, plus UNRECOGNIZED with -1. findByValue
 * turns an int into a constant, and getValue turns a constant back into its int but refuses
 * UNRECOGNIZED. Gson writes each of the five known constants as the string of its number, for
 * example "2" for ScanWrongItemType_Week. The _VALUE constants repeat the constructor numbers for
 * use where an int constant is needed.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Homework$ScanWrongItemType {
   @SerializedName("0")
   ScanWrongItemType_Total(0),
   @SerializedName("1")
   ScanWrongItemType_Today(1),
   @SerializedName("2")
   ScanWrongItemType_Week(2),
   @SerializedName("3")
   ScanWrongItemType_Month(3),
   @SerializedName("4")
   ScanWrongItemType_Term(4),
   /**
    * This constant has no SerializedName, so Gson falls back to the constant name. findByValue
    * never returns it.
    */
   UNRECOGNIZED(-1);

   public static final int ScanWrongItemType_Month_VALUE = 3;
   public static final int ScanWrongItemType_Term_VALUE = 4;
   public static final int ScanWrongItemType_Today_VALUE = 1;
   public static final int ScanWrongItemType_Total_VALUE = 0;
   public static final int ScanWrongItemType_Week_VALUE = 2;
   public final int value;

   PB_Homework$ScanWrongItemType(int value) {
      this.value = value;
   }

   /**
    * Tests the values in order and returns null, not UNRECOGNIZED, for anything outside 0 to 4.
    * For example, findByValue(3) gives ScanWrongItemType_Month, while findByValue(-1) and
    * findByValue(7) both give null.
    */
   public static PB_Homework$ScanWrongItemType findByValue(int value) {
      if (value != 0) {
         if (value != 1) {
            if (value != 2) {
               if (value != 3) {
                  return value != 4 ? null : ScanWrongItemType_Term;
               } else {
                  return ScanWrongItemType_Month;
               }
            } else {
               return ScanWrongItemType_Week;
            }
         } else {
            return ScanWrongItemType_Today;
         }
      } else {
         return ScanWrongItemType_Total;
      }
   }

   /**
    * Only the five known constants yield a number. UNRECOGNIZED throws IllegalArgumentException
    * instead of returning its stored -1.
    */
   public final int getValue() {
      if (this == UNRECOGNIZED) {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
         return this.value;
      }
   }
}
