/*
 * Generate request payload: an int app id at tag 1, a long activity id at tag 2 and a package name
 * string at tag 3, plus the base request.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep final public class PB_Bmw$GolangGenerateReq implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 255
  )
  @SerializedName("BaseReq")
  public PB_Base$BaseReq baseReq;

  @RpcFieldTag(
      id = 1
  )
  public int appId;

  /**
   * 64-bit, unlike the 32-bit app id above it.
   */
  @RpcFieldTag(
      id = 2
  )
  public long activityId;

  @RpcFieldTag(
      id = 3
  )
  public String packageName;
}
