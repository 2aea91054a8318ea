/*
 * Request payload naming one reward entity by its string id at tag 1, together with the shared
 * base request at tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep final public class PB_Bmw$GetRewardEntityReq implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 255
  )
  @SerializedName("BaseReq")
  public PB_Base$BaseReq baseReq;

  @RpcFieldTag(
      id = 1
  )
  public String id;
}
