/*
 * Response carrying four boolean flags at tags 1 to 4 and the base response: two flags about
 * generating practice, one about wrong items and one about new users.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$GetUserPracticeInfoResp implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Each flag is a primitive, so any flag the sender omits reads false.
    */
   @RpcFieldTag(
      id = 1
   )
   public boolean canGenPracticeToday;
   @RpcFieldTag(
      id = 2
   )
   public boolean canGenPractice;
   @RpcFieldTag(
      id = 3
   )
   public boolean haveWrongItemToGen;
   @RpcFieldTag(
      id = 4
   )
   public boolean isNewUser;
   @SerializedName("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
