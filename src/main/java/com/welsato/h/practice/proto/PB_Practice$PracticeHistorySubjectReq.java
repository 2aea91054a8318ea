/*
 * Request with no fields besides the base request at tag 255, under the JSON key "BaseReq".
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$PracticeHistorySubjectReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @SerializedName("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
