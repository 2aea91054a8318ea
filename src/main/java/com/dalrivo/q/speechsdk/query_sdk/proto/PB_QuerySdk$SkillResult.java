package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Result for one skill, holding several values. They are an id, a double confidence, speech text
 * and extra speech info, an end-session flag, a single command, a REPEATED command list and
 * recommended items.
 */
@RpcKeep
public final class PB_QuerySdk$SkillResult implements Serializable {
   public static final long serialVersionUID = 0;

   @RpcFieldTag(
      id = 1
   )
   @SerializedName("skill_id")
   public String skillId;
   @RpcFieldTag(
      id = 2
   )
   public double confidence;
   @RpcFieldTag(
      id = 3
   )
   public String speaks;
   @RpcFieldTag(
      id = 4
   )
   public boolean endSession;
   @RpcFieldTag(
      id = 5
   )
   public PB_QuerySdk$Command command;
   @RpcFieldTag(
      id = 6
   )
   @SerializedName("speaks_info")
   public String speaksInfo;
   @RpcFieldTag(
      id = 7,
      tag = RpcFieldTag.Label.REPEATED
   )
   @SerializedName("recommend_items")
   public List<PB_QuerySdk$RecommendItem> recommendItems;
   @RpcFieldTag(
      id = 8,
      tag = RpcFieldTag.Label.REPEATED
   )
   @SerializedName("command_list")
   public List<PB_QuerySdk$Command> commandList;
}
