/*
 * Request holder with a single long lecture id under tag 1 and the base request under tag 255,
 * with no behaviour of its own.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$GetTorneLorFeedbackConfigReq implements Serializable {
   public static final long serialVersionUID = 0L;

   /**
    * This starts at 0 until it is assigned.
    */
   @RpcFieldTag(
      id = 1
   )
   public long lectureId;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
