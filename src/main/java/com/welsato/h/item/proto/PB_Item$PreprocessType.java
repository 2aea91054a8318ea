/*
 * Maps preprocess numbers 0 and 1 to constants, plus UNRECOGNIZED, which holds -1 but refuses to
 * report it.
 */
package com.welsato.h.item.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Item$PreprocessType {
   @SerializedName("0") PRE_TYPE_NOT_USED(0),
   @SerializedName("1") PRE_TYPE_ITEM_SEARCH_P(1),
   UNRECOGNIZED(-1);

   public static final int PRE_TYPE_ITEM_SEARCH_P_VALUE = 1;
   public static final int PRE_TYPE_NOT_USED_VALUE = 0;
   public final int value;

   private PB_Item$PreprocessType(int value) {
      this.value = value;
   }

   /**
    * Only 0 and 1 resolve; every other input, including -1, returns null rather than UNRECOGNIZED.
    */
   public static PB_Item$PreprocessType findByValue(int value) {
      if (value != 0) {
         return value != 1 ? null : PRE_TYPE_ITEM_SEARCH_P;
      } else {
         return PRE_TYPE_NOT_USED;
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
