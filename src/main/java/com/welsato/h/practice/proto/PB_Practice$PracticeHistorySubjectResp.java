/*
 * Response carrying a repeated list of subject entries, each an int id and a name, in the field
 * subs, plus the base response.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Practice$PracticeHistorySubjectResp implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Null until filled, like the other repeated fields here.
    */
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<PB_Practice$PracticeHistorySubjectContent> subs;
   @SerializedName("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
