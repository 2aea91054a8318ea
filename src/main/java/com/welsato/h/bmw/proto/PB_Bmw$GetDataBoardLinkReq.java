/*
 * Request for a data board link, carrying app and user ids, a type code, a start and end time, a
 * free-form string parameter map, and a metaKey and materialId pair.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Bmw$GetDataBoardLinkReq implements Serializable {
  @RpcFieldTag(id = 1)
  public int appId;
  @RpcFieldTag(id = 2)
  public long userId;
  @RpcFieldTag(id = 3)
  public int type;
  /**
   * Primitive longs, so unset start and end times read as 0.
   */
  @RpcFieldTag(id = 4)
  public long startTime;
  @RpcFieldTag(id = 5)
  public long endTime;
  @RpcFieldTag(id = 6)
  public Map<String, String> paramMap;
  @RpcFieldTag(id = 255)
  @SerializedName("BaseReq")
  public PB_Base$BaseReq baseReq;
  /**
   * Declared after the base header, yet tags 20 and 21 still sit numerically between the payload
   * tags and 255.
   */
  @RpcFieldTag(id = 20)
  public String metaKey;
  @RpcFieldTag(id = 21)
  public long materialId;
  public static final long serialVersionUID = 0L;
}
