/*
 * Response returning a subject tree, a practice book, the grade and board it reports, an int
 * tolerantChoice and the base response; the tree and the book are model objects from the practice
 * model package.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeBook;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeSubjectTree;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$GetPracticeBookResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public Model_Practice$PracticeSubjectTree tree;
   @RpcFieldTag(
      id = 2
   )
   public Model_Practice$PracticeBook book;
   @RpcFieldTag(
      id = 3
   )
   public int grade;
   @RpcFieldTag(
      id = 4
   )
   public int board;
   /**
    * An int that reads 0 when unset; nothing in this class restricts its range.
    */
   @RpcFieldTag(
      id = 5
   )
   public int tolerantChoice;
   @SerializedName("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
