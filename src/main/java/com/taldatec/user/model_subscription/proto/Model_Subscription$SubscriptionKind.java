/*
 * Enumerates the two SubscriptionKind codes, 0 and 1, plus UNRECOGNIZED at -1. Gson writes each
 * known constant as its code in a JSON string such as "1".
 */
package com.taldatec.user.model_subscription.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Subscription$SubscriptionKind {
    @SerializedName("0")
   SubscriptionKind_UNSPECIFIED(0),
    @SerializedName("1")
   SubscriptionKind_QINGBEI(1),
   UNRECOGNIZED(-1);

   public static final int SubscriptionKind_UNSPECIFIED_VALUE = 0;
   public static final int SubscriptionKind_QINGBEI_VALUE = 1;
   public final int value;

   private Model_Subscription$SubscriptionKind(int value) {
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
    * Any code other than 0 or 1 returns null, not UNRECOGNIZED; for example findByValue(2) gives
    * null. getValue throws only for UNRECOGNIZED.
    */
   public static Model_Subscription$SubscriptionKind findByValue(int value) {
      switch(value) {
      case 0:
         return SubscriptionKind_UNSPECIFIED;
      case 1:
         return SubscriptionKind_QINGBEI;
      default:
         return null;
      }
   }
}
