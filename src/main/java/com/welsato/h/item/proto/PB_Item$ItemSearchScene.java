/*
 * Maps the scene numbers 0 and 1 to constants, with UNRECOGNIZED as a catch-all that carries -1;
 * findByValue goes from number to constant and getValue goes back.
 */
package com.welsato.h.item.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Item$ItemSearchScene {
   @SerializedName("0") Normal(0),
   @SerializedName("1") PageItemSearch(1),
   UNRECOGNIZED(-1);

   public static final int Normal_VALUE = 0;
   public static final int PageItemSearch_VALUE = 1;
   public final int value;

   private PB_Item$ItemSearchScene(int value) {
      this.value = value;
   }

   /**
    * Returns null, never UNRECOGNIZED, for any number but 0 or 1; findByValue(2) yields null.
    */
   public static PB_Item$ItemSearchScene findByValue(int value) {
      if (value != 0) {
         return value != 1 ? null : PageItemSearch;
      } else {
         return Normal;
      }
   }

   /**
    * Throws for UNRECOGNIZED instead of handing out its -1.
    */
   public final int getValue() {
      if (this != UNRECOGNIZED) {
         return this.value;
      } else {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
   }
}
