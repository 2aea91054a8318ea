/*
 * Request carrying a repeated list of boxed Integer reason ids, a book id, a practice id, and
 * subject, board and grade ints, plus the base request.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Practice$SubmitQuizQuitFeedbackReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Tagged REPEATED, so several ids fit in one request; a null list and an empty list are
    * distinct to Java code.
    */
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Integer> reasonId;
   @RpcFieldTag(
      id = 2
   )
   public long bookId;
   @RpcFieldTag(
      id = 3
   )
   public long practiceId;
   /**
    * The three int fields at tags 4 to 6 read 0 when unset.
    */
   @RpcFieldTag(
      id = 4
   )
   public int subjectId;
   @RpcFieldTag(
      id = 5
   )
   public int board;
   @RpcFieldTag(
      id = 6
   )
   public int grade;
   @SerializedName("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
