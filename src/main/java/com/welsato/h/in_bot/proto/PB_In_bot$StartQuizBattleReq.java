/*
 * Request body that asks to start a quiz battle for userId at a given level and mode, under the
 * common base request header.
 */
package com.welsato.h.in_bot.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_In_bot$StartQuizBattleReq implements Serializable
{
  public static final long serialVersionUID = 0;
  
  @RpcFieldTag(
    id = 255
  )
  @SerializedName("BaseReq")
  public PB_Base$BaseReq baseReq;
  
  /**
   * Wire tags do not follow declaration order: userId is tag 1, level 2 and mode 3, and the tag,
   * not the field's position, decides the encoding.
   */
  @RpcFieldTag(
    id = 2
  )
  public int level;
  
  @RpcFieldTag(
    id = 3
  )
  public int mode;
  
  @RpcFieldTag(
    id = 1
  )
  public String userId;
}
