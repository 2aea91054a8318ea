/*
 * Response body that pairs the common base response header at tag 255 with a list of quiz battle
 * task statuses at tag 1. The RPC annotations bind each public field to a numeric wire tag, and
 * only the header gets an explicit Gson JSON name.
 */
package com.welsato.h.in_bot.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ssbot.proto.Model_SSBOT$QuizBattleTaskStatus;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_In_bot$GetQuizBattleTaskStatusResp implements Serializable
{
  public static final long serialVersionUID = 0;
  
  @RpcFieldTag(
    id = 255
  )
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;
  
  /**
   * Repeated tag with no initializer, so a fresh instance holds null here until it is filled.
   */
  @RpcFieldTag(
    id = 1,
    tag = RpcFieldTag.Label.REPEATED
  )
  public List<Model_SSBOT$QuizBattleTaskStatus> taskStatus;
}
