/*
 * Request for an activity config lookup, carrying an int appId, four string ids (activity, user,
 * odinId, device) and the base request header at tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$GetActivityConfigReq implements Serializable {
  /**
   * Primitive int, so an unset appId reads as 0 rather than null.
   */
  @RpcFieldTag(id = 1)
  public int appId;
  @RpcFieldTag(id = 2)
  public String activityId;
  @RpcFieldTag(id = 3)
  public String userId;
  @RpcFieldTag(id = 4)
  public String odinId;
  @RpcFieldTag(id = 5)
  public String deviceId;
  @RpcFieldTag(id = 255)
  @SerializedName("BaseReq")
  public PB_Base$BaseReq baseReq;
  public static final long serialVersionUID = 0L;
}
