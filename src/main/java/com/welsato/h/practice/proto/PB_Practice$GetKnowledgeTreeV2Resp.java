/*
 * Response returning sync-practice counters, the last tree id, a knowledge-node tree, a common
 * meta tree from the shared model package, and the user's grade, term, subject and edition, plus
 * the base response. Unlike the first tree response it has no grade-info list, and its grade and
 * term fields carry a user prefix.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_comm.proto.Model_Common$CommonKnowledgeTree;
import com.welsato.h.model_practice.proto.Model_Practice$KnowledgeNode;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$GetKnowledgeTreeV2Resp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public int finishedSyncPracticeCount;
   @RpcFieldTag(
      id = 2
   )
   public long lastUnfinishedSyncPractice;
   @RpcFieldTag(
      id = 3
   )
   public int lastTreeId;
   @RpcFieldTag(
      id = 4
   )
   public Model_Practice$KnowledgeNode tree;
   @RpcFieldTag(
      id = 5
   )
   public Model_Common$CommonKnowledgeTree metaTree;
   /**
    * The four user fields sit at tags 6 to 9 in the order grade, term, subject, edition.
    */
   @RpcFieldTag(
      id = 6
   )
   public int userGrade;
   @RpcFieldTag(
      id = 7
   )
   public int userTerm;
   @RpcFieldTag(
      id = 8
   )
   public int userSubject;
   @RpcFieldTag(
      id = 9
   )
   public int userEdition;
   @SerializedName("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
