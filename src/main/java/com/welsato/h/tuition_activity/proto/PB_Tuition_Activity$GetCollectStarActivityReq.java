/*
 * Request for the collect-star activity; only common request data is sent, tagged 255 with Gson
 * key Base instead of BaseReq.
 */
package com.welsato.h.tuition_activity.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Activity$GetCollectStarActivityReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("Base")
   public PB_Base$BaseReq base;
}
