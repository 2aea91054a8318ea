/*
 * Request to validate a repeated list of URL strings under tag 1, with the shared base request
 * under tag 255, which Gson keys as "BaseReq".
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$ValidateUrlReq implements Serializable {
  @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
  )
  public List<String> urls;

  @RpcFieldTag(
      id = 255
  )
  @SerializedName("BaseReq")
  public PB_Base$BaseReq baseReq;

  public static final long serialVersionUID = 0L;
}
