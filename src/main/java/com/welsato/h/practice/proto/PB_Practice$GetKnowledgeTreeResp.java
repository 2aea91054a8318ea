/*
 * Response combining sync-practice counters, the last tree id, a repeated list of grade infos, one
 * knowledge-node tree, and the grade and term it reports, plus the base response. The grade list
 * holds entries of the grade-info class in this same package.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$KnowledgeNode;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Practice$GetKnowledgeTreeResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public int finishedSyncPracticeCount;
   /**
    * A long, unlike the int counter above it and the int lastTreeId below it.
    */
   @RpcFieldTag(
      id = 2
   )
   public long lastUnfinishedSyncPractice;
   @RpcFieldTag(
      id = 3
   )
   public int lastTreeId;
   /**
    * Gson uses "GradeInfoList" as the JSON key, starting with a capital letter unlike the field
    * name.
    */
   @SerializedName("GradeInfoList")
   @RpcFieldTag(
      id = 4,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<PB_Practice$GradeInfo> gradeInfoList;
   @RpcFieldTag(
      id = 5
   )
   public Model_Practice$KnowledgeNode tree;
   @RpcFieldTag(
      id = 6
   )
   public int grade;
   @RpcFieldTag(
      id = 7
   )
   public int term;
   @SerializedName("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
