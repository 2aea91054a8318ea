/*
 * Pairs two plain int fields, mod and subMod, under RPC tags 1 and 2; nothing here limits which
 * numbers they hold.
 */
package com.taldatec.user.model_reach.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Reach$BizTag implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1
   )
   public int mod;
   @RpcFieldTag(
      id = 2
   )
   public int subMod;
}
