/*
 * Maps video type codes to enum constants in both directions: Gson reads and writes the string
 * names "0" and "8", getValue returns the int code, and findByValue turns an int back into a
 * constant.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Homework$VideoType {
   @SerializedName("0")
   VIDEO_NONE(0),
   @SerializedName("8")
   VIDEO_STUDENT_EXERCISE(8),
   /**
    * UNRECOGNIZED carries -1 and no SerializedName; getValue refuses it, and findByValue never
    * returns it.
    */
   UNRECOGNIZED(-1);

   public static final int VIDEO_NONE_VALUE = 0;
   public static final int VIDEO_STUDENT_EXERCISE_VALUE = 8;
   public final int value;

   private PB_Homework$VideoType(int value) {
      this.value = value;
   }

   /**
    * Returns the stored code, for example 8 for VIDEO_STUDENT_EXERCISE, but throws
    * IllegalArgumentException for UNRECOGNIZED so that -1 never goes out as a real code.
    */
   public final int getValue() {
      if (this == UNRECOGNIZED) {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
         return this.value;
      }
   }

   /**
    * Only 0 and 8 map to constants; any other int, including -1, returns null, so callers must
    * check for null.
    */
   public static PB_Homework$VideoType findByValue(int value) {
      if (value != 0) {
         switch(value) {
         case 8:
            return VIDEO_STUDENT_EXERCISE;
         default:
            return null;
         }
      } else {
         return VIDEO_NONE;
      }
   }
}
