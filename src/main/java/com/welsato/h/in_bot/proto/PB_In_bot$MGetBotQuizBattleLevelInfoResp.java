/*
 * Response body that pairs the common base response header at tag 255 with a repeated list of bot
 * quiz battle level entries at tag 1; only the header has an explicit Gson JSON name.
 */
package com.welsato.h.in_bot.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ssbot.proto.Model_SSBOT$BotQuizBattleLevelInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_In_bot$MGetBotQuizBattleLevelInfoResp implements Serializable
{
  public static final long serialVersionUID = 0;
  
  @RpcFieldTag(
    id = 255
  )
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;
  
  /**
   * No initializer, so it is null on a fresh instance.
   */
  @RpcFieldTag(
    id = 1,
    tag = RpcFieldTag.Label.REPEATED
  )
  public List<Model_SSBOT$BotQuizBattleLevelInfo> levelInfos;
}
