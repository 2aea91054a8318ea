/*
 * Response carrying a numeric shareType, a question model and an answer extension under tags 1 to
 * 3, plus the shared base response tagged 255 and keyed "BaseResp" in JSON.
 */
package com.welsato.h.share.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_question.proto.MODEL_QUESTION$Question;
import com.welsato.h.question.proto.PB_QUESTION$AnswerExt;

import java.io.Serializable;

@RpcKeep
public final class PB_Share$GetShareContentResp implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * A plain int, not the enum, so a number with no ShareType constant still arrives intact.
    */
   @RpcFieldTag(
      id = 1
   )
   public int shareType;
   @RpcFieldTag(
      id = 2
   )
   public MODEL_QUESTION$Question question;
   @RpcFieldTag(
      id = 3
   )
   public PB_QUESTION$AnswerExt answerExt;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
