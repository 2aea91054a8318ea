/*
 * Request body for fetching quiz battle level information; it carries only the common base request
 * header at tag 255 and no other parameters.
 */
package com.welsato.h.in_bot.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_In_bot$MGetBotQuizBattleLevelInfoReq implements Serializable
{
  public static final long serialVersionUID = 0;
  
  @RpcFieldTag(
    id = 255
  )
  @SerializedName("BaseReq")
  public PB_Base$BaseReq baseReq;
}
