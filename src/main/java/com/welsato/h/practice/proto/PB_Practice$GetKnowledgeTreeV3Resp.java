/*
 * Response returning a repeated list of knowledge nodes instead of a single tree, the common meta
 * tree, the user's subject, edition, grade and term, an achievement object, and the base response.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_comm.proto.Model_Common$CommonKnowledgeTree;
import com.welsato.h.model_practice.proto.Model_Practice$KnowledgeNode;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeAchievement;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Practice$GetKnowledgeTreeV3Resp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Model_Practice$KnowledgeNode> nodes;
   @RpcFieldTag(
      id = 2
   )
   public Model_Common$CommonKnowledgeTree metaTree;
   /**
    * Here subject and edition take tags 3 and 4 and grade and term take 5 and 6, while the V2
    * response puts grade, term, subject and edition at 6 to 9, so tag ids cannot be copied between
    * the two classes.
    */
   @RpcFieldTag(
      id = 3
   )
   public int userSubject;
   @RpcFieldTag(
      id = 4
   )
   public int userEdition;
   @RpcFieldTag(
      id = 5
   )
   public int userGrade;
   @RpcFieldTag(
      id = 6
   )
   public int userTerm;
   @RpcFieldTag(
      id = 7
   )
   public Model_Practice$PracticeAchievement achievement;
   @SerializedName("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
