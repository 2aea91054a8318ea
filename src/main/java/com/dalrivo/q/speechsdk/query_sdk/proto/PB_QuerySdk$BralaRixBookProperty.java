/*
 * Carries two int values, tagged 1 and 2 for RPC encoding. Neither field has @SerializedName, so
 * Gson derives their JSON keys from its naming policy.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$BralaRixBookProperty implements Serializable {
   public static final long serialVersionUID = 0;

   @RpcFieldTag(
      id = 1
   )
   public int property;
   @RpcFieldTag(
      id = 2
   )
   public int grade;
}
