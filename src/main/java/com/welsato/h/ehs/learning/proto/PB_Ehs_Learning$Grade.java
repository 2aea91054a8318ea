/*
 * Enumeration of grades 0 through 12, each holding its wire number in value, plus an UNRECOGNIZED
 * constant holding -1. Gson reads and writes each known constant as the decimal string of its
 * number because of the SerializedName annotations. findByValue maps a number back to a constant,
 * and getValue maps a constant to its number while refusing UNRECOGNIZED.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Ehs_Learning$Grade {
   @SerializedName("0")
   Grade_Unknown(0),
   @SerializedName("1")
   Grade_One(1),
   @SerializedName("2")
   Grade_Two(2),
   @SerializedName("3")
   Grade_Three(3),
   @SerializedName("4")
   Grade_Four(4),
   @SerializedName("5")
   Grade_Five(5),
   @SerializedName("6")
   Grade_Six(6),
   @SerializedName("7")
   Grade_Seven(7),
   @SerializedName("8")
   Grade_Eight(8),
   @SerializedName("9")
   Grade_Nine(9),
   @SerializedName("10")
   Grade_Ten(10),
   @SerializedName("11")
   Grade_Eleven(11),
   @SerializedName("12")
   Grade_Twelve(12),
   /**
    * No SerializedName here, so Gson uses the constant name for it; findByValue never returns this
    * constant.
    */
   UNRECOGNIZED(-1);

   public static final int Grade_Eight_VALUE = 8;
   public static final int Grade_Eleven_VALUE = 11;
   public static final int Grade_Five_VALUE = 5;
   public static final int Grade_Four_VALUE = 4;
   public static final int Grade_Nine_VALUE = 9;
   public static final int Grade_One_VALUE = 1;
   public static final int Grade_Seven_VALUE = 7;
   public static final int Grade_Six_VALUE = 6;
   public static final int Grade_Ten_VALUE = 10;
   public static final int Grade_Three_VALUE = 3;
   public static final int Grade_Twelve_VALUE = 12;
   public static final int Grade_Two_VALUE = 2;
   public static final int Grade_Unknown_VALUE = 0;
   public final int value;

   private PB_Ehs_Learning$Grade(int value) {
      this.value = value;
   }

   /**
    * Switch over 0 to 12; for example 7 gives Grade_Seven, while 13 or -1 give null rather than
    * UNRECOGNIZED, so callers must check for null.
    */
   public static PB_Ehs_Learning$Grade findByValue(int value) {
      switch (value) {
         case 0:
            return Grade_Unknown;
         case 1:
            return Grade_One;
         case 2:
            return Grade_Two;
         case 3:
            return Grade_Three;
         case 4:
            return Grade_Four;
         case 5:
            return Grade_Five;
         case 6:
            return Grade_Six;
         case 7:
            return Grade_Seven;
         case 8:
            return Grade_Eight;
         case 9:
            return Grade_Nine;
         case 10:
            return Grade_Ten;
         case 11:
            return Grade_Eleven;
         case 12:
            return Grade_Twelve;
         default:
            return null;
      }
   }

   /**
    * Throws IllegalArgumentException for UNRECOGNIZED so -1 never comes out as a grade number.
    */
   public final int getValue() {
      if (this == UNRECOGNIZED) {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
         return this.value;
      }
   }
}
