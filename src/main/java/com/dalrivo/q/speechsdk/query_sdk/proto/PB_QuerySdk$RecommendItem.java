/*
 * Wraps a single text string under tag 1. SkillResult holds a list of these as recommend_items.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$RecommendItem implements Serializable {
   public static final long serialVersionUID = 0;

   @RpcFieldTag(
      id = 1
   )
   public String text;
}
