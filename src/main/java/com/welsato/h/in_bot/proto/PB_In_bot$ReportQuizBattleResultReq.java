/*
 * Request body that reports a quiz battle result by battleId. battleProcess and
 * opponentBattleProcess share one record type at tags 2 and 3, followed by a shareId at tag 4, all
 * under the common base request header at tag 255.
 */
package com.welsato.h.in_bot.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_ssbot.proto.Model_SSBOT$BotQuizBattleProcess;

import java.io.Serializable;

@RpcKeep
public final class PB_In_bot$ReportQuizBattleResultReq implements Serializable
{
  public static final long serialVersionUID = 0;
  
  @RpcFieldTag(
    id = 255
  )
  @SerializedName("BaseReq")
  public PB_Base$BaseReq baseReq;
  
  @RpcFieldTag(
    id = 1
  )
  public String battleId;
  
  @RpcFieldTag(
    id = 2
  )
  public Model_SSBOT$BotQuizBattleProcess battleProcess;
  
  @RpcFieldTag(
    id = 3
  )
  public Model_SSBOT$BotQuizBattleProcess opponentBattleProcess;
  
  @RpcFieldTag(
    id = 4
  )
  public String shareId;
}
