/*
 * Request for a resource material calendar between a start and end time passed as strings, plus an
 * int timeZone, scoped by metaKey, with the base request header.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$GetResourceMaterialCalendarReq implements Serializable {
  @RpcFieldTag(id = 1)
  public String metaKey;
  @RpcFieldTag(id = 2)
  public String startTime;
  @RpcFieldTag(id = 3)
  public String endTime;
  /**
   * Primitive int, so an omitted time zone reads as 0.
   */
  @RpcFieldTag(id = 4)
  public int timeZone;
  @RpcFieldTag(id = 255)
  @SerializedName("BaseReq")
  public PB_Base$BaseReq baseReq;
  public static final long serialVersionUID = 0L;
}
