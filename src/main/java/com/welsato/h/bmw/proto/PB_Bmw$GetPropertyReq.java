/*
 * Request naming one property by string id, with the common base request header at tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$GetPropertyReq implements Serializable {
  @RpcFieldTag(id = 1)
  public String id;
  @RpcFieldTag(id = 255)
  @SerializedName("BaseReq")
  public PB_Base$BaseReq baseReq;
  public static final long serialVersionUID = 0L;
}
