/*
 * Response to the battle result report, holding the base response header, an int result at tag 1
 * and a user info record at tag 2.
 */
package com.welsato.h.in_bot.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ssbot.proto.Model_SSBOT$BotQuizBattleUserInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_In_bot$ReportQuizBattleResultResp implements Serializable
{
  public static final long serialVersionUID = 0;
  
  @RpcFieldTag(
    id = 255
  )
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;
  
  /**
   * As a primitive it cannot be null; a fresh instance holds 0.
   */
  @RpcFieldTag(
    id = 1
  )
  public int result;
  
  @RpcFieldTag(
    id = 2
  )
  public Model_SSBOT$BotQuizBattleUserInfo userInfo;
}
