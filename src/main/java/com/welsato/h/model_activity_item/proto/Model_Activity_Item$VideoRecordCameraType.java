/*
 * Maps the integer codes 0 to 4 for a video recording camera setting onto enum constants, plus
 * UNRECOGNIZED, which holds -1. Gson reads and writes each known constant by the string in its
 * @SerializedName. findByValue turns a number back into a constant, and getValue turns a constant
 * into its number.
 */
package com.welsato.h.model_activity_item.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Activity_Item$VideoRecordCameraType {
   @SerializedName("0") VideoRecordCameraType_Unknown(0),
   @SerializedName("1") VideoRecordCameraType_AllTopFirst(1),
   @SerializedName("2") VideoRecordCameraType_AllFrontFirst(2),
   @SerializedName("3") VideoRecordCameraType_TopOnly(3),
   @SerializedName("4") VideoRecordCameraType_FrontOnly(4),
   UNRECOGNIZED(-1);
   public static final int VideoRecordCameraType_AllFrontFirst_VALUE = 2;
   public static final int VideoRecordCameraType_AllTopFirst_VALUE = 1;
   public static final int VideoRecordCameraType_FrontOnly_VALUE = 4;
   public static final int VideoRecordCameraType_TopOnly_VALUE = 3;
   public static final int VideoRecordCameraType_Unknown_VALUE = 0;
   public final int value;

   private Model_Activity_Item$VideoRecordCameraType(int value) {
      this.value = value;
   }

   /**
    * Returns null, not UNRECOGNIZED, for any number outside 0 to 4; for example findByValue(3)
    * gives TopOnly, while findByValue(5) or findByValue(-1) gives null.
    */
   public static Model_Activity_Item$VideoRecordCameraType findByValue(int value) {
      if (value != 0) {
         if (value != 1) {
            if (value != 2) {
               if (value != 3) {
                  return value != 4 ? null : VideoRecordCameraType_FrontOnly;
               } else {
                  return VideoRecordCameraType_TopOnly;
               }
            } else {
               return VideoRecordCameraType_AllFrontFirst;
            }
         } else {
            return VideoRecordCameraType_AllTopFirst;
         }
      } else {
         return VideoRecordCameraType_Unknown;
      }
   }

   public final int getValue() {
      if (this != UNRECOGNIZED) {
         return this.value;
      } else {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
   }
}
