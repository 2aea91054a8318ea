/*
 * Response to a start request: canStart at tag 1, battleId at tag 2, the question suite at tag 3,
 * the opponent's user info at tag 4 and the process record at tag 5. The base response header sits
 * at tag 255.
 */
package com.welsato.h.in_bot.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ssbot.proto.Model_SSBOT$BotQuizBattleProcess;
import com.welsato.h.model_ssbot.proto.Model_SSBOT$BotQuizBattleQuestionSuite;
import com.welsato.h.model_ssbot.proto.Model_SSBOT$BotQuizBattleUserInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_In_bot$StartQuizBattleResp implements Serializable
{
  public static final long serialVersionUID = 0;
  
  @RpcFieldTag(
    id = 255
  )
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;
  
  /**
   * Declaration order differs from tag order, so a new field needs a tag number that no field here
   * already uses.
   */
  @RpcFieldTag(
    id = 2
  )
  public String battleId;
  
  @RpcFieldTag(
    id = 1
  )
  public boolean canStart;
  
  @RpcFieldTag(
    id = 4
  )
  public Model_SSBOT$BotQuizBattleUserInfo opponent;
  
  @RpcFieldTag(
    id = 5
  )
  public Model_SSBOT$BotQuizBattleProcess process;
  
  @RpcFieldTag(
    id = 3
  )
  public Model_SSBOT$BotQuizBattleQuestionSuite suite;
}
