/*
 * Upload auth request with no data fields: it sends only the shared base request at tag 255, under
 * the JSON key "BaseReq".
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep final public class PB_Bmw$GetUploadAuthReq implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 255
  )
  @SerializedName("BaseReq")
  public PB_Base$BaseReq baseReq;
}
