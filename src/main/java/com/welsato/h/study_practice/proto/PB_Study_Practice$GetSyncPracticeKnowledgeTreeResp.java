/*
 * Response carrying a knowledge tree: the shared response envelope, the subject, grade, term and
 * edition keys under the same tags as the request, a tree structure, a list of knowledge points, a
 * weak point count with a boolean flag beside it, a team flag and a list of user updates.
 */
package com.welsato.h.study_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_comm.proto.Model_Common$CommonKnowledgeTree;
import com.welsato.h.model_study_guide.proto.Model_Study_Guide$KnowledgePoint;
import com.welsato.h.model_study_guide.proto.Model_Study_Guide$UserUpdates;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Study_Practice$GetSyncPracticeKnowledgeTreeResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   @RpcFieldTag(
      id = 1
   )
   public int subject;
   @RpcFieldTag(
      id = 2
   )
   public int grade;
   @RpcFieldTag(
      id = 3
   )
   public int term;
   @RpcFieldTag(
      id = 4
   )
   public int edition;
   @RpcFieldTag(
      id = 5
   )
   public Model_Common$CommonKnowledgeTree metaTree;
   /**
    * REPEATED marks a list field; because the field has no initializer, it is null on a freshly
    * built instance until it is set.
    */
   @RpcFieldTag(
      id = 6,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Model_Study_Guide$KnowledgePoint> points;
   @RpcFieldTag(
      id = 7
   )
   public int weakPointCount;
   /**
    * This flag is separate from weakPointCount; on a new instance it holds false, and the count
    * holds 0.
    */
   @RpcFieldTag(
      id = 8
   )
   public boolean needShowWeakPointCount;
   @RpcFieldTag(
      id = 9
   )
   public boolean joinTeam;
   /**
    * Like points, this is a repeated field, so it holds a list and is null until assigned.
    */
   @RpcFieldTag(
      id = 10,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Model_Study_Guide$UserUpdates> userUpdates;
}
