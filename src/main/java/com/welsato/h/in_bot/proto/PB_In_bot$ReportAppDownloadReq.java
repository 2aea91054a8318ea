/*
 * Request body that reports an app download for the user in userId at tag 1, alongside the common
 * base request header at tag 255.
 */
package com.welsato.h.in_bot.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_In_bot$ReportAppDownloadReq implements Serializable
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
  public String userId;
}
