/*
 * Request body that sets the status of the push task identified by taskId, under the common base
 * request header.
 */
package com.welsato.h.in_bot.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_In_bot$UpdatePushTaskStatusReq implements Serializable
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
  public long taskId;
  
  /**
   * Held as a plain int, so nothing checks it against the enum; PushTaskStatus.findByValue turns
   * any number outside 0 to 8 into null.
   */
  @RpcFieldTag(
    id = 2
  )
  public int taskStatus;
}
