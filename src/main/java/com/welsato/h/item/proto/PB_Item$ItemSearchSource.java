/*
 * Maps source numbers 0 and 1 to constants, plus UNRECOGNIZED for anything else; Gson reads the
 * first two from the strings "0" and "1".
 */
package com.welsato.h.item.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Item$ItemSearchSource {
   @SerializedName("0") Platform(0),
   @SerializedName("1") RealTimeProduction(1),
   UNRECOGNIZED(-1);

   public static final int Platform_VALUE = 0;
   public static final int RealTimeProduction_VALUE = 1;
   public final int value;

   private PB_Item$ItemSearchSource(int value) {
      this.value = value;
   }

   /**
    * Only 0 and 1 resolve; every other input, including -1, returns null.
    */
   public static PB_Item$ItemSearchSource findByValue(int value) {
      if (value != 0) {
         return value != 1 ? null : RealTimeProduction;
      } else {
         return Platform;
      }
   }

   /**
    * Refuses UNRECOGNIZED with IllegalArgumentException rather than returning -1.
    */
   public final int getValue() {
      if (this != UNRECOGNIZED) {
         return this.value;
      } else {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
   }
}
