/*
 * Enumerates the BizMod codes, each constant holding its int code with a Gson @SerializedName that
 * writes the code as a JSON string, so BIZ_MOD_TUITION appears as "25". UNRECOGNIZED holds -1 and
 * has no such name, so Gson writes it under its constant name.
 */
package com.taldatec.user.model_reach.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Reach$BizMod {
    @SerializedName("0")
   BIZ_MOD_NOT_USED(0),
    @SerializedName("21")
   BIZ_MOD_PARENTS_COMMUNITY(21),
    @SerializedName("22")
   BIZ_MOD_SELF_LEARNING(22),
    @SerializedName("23")
   BIZ_MOD_STUDENT_EXERCISE(23),
    @SerializedName("25")
   BIZ_MOD_TUITION(25),
    @SerializedName("50")
   BIZ_MOD_EV_PUSH(50),
   UNRECOGNIZED(-1);

   public static final int BIZ_MOD_NOT_USED_VALUE = 0;
   public static final int BIZ_MOD_PARENTS_COMMUNITY_VALUE = 21;
   public static final int BIZ_MOD_SELF_LEARNING_VALUE = 22;
   public static final int BIZ_MOD_STUDENT_EXERCISE_VALUE = 23;
   public static final int BIZ_MOD_TUITION_VALUE = 25;
   public static final int BIZ_MOD_EV_PUSH_VALUE = 50;
   public final int value;

   private Model_Reach$BizMod(int value) {
      this.value = value;
   }

   public final int getValue() {
      if (this == UNRECOGNIZED) {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
         return value;
      }
   }

   /**
    * Matches exact codes only, so any other number, including -1, returns null rather than
    * UNRECOGNIZED; for example findByValue(24) gives null. Check for null before calling getValue,
    * which throws on UNRECOGNIZED.
    */
   public static Model_Reach$BizMod findByValue(int value) {
      switch(value) {
      case 0:
         return BIZ_MOD_NOT_USED;
      case 21:
         return BIZ_MOD_PARENTS_COMMUNITY;
      case 22:
         return BIZ_MOD_SELF_LEARNING;
      case 23:
         return BIZ_MOD_STUDENT_EXERCISE;
      case 25:
         return BIZ_MOD_TUITION;
      case 50:
         return BIZ_MOD_EV_PUSH;
      default:
         return null;
      }
   }
}
