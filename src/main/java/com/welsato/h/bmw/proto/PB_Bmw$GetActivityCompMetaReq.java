/*
 * Request message with a metaKey string and the common base request header, tagged for RPC
 * encoding.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$GetActivityCompMetaReq implements Serializable {
  @RpcFieldTag(id = 1)
  public String metaKey;
  /**
   * Gson maps this field to the JSON key BaseReq, not baseReq.
   */
  @RpcFieldTag(id = 255)
  @SerializedName("BaseReq")
  public PB_Base$BaseReq baseReq;
  public static final long serialVersionUID = 0L;
}
