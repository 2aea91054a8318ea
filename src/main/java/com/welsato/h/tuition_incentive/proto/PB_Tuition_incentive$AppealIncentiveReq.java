/*
 * Request that appeals an incentive by its string id with a free-text description, sending the
 * base request under Gson key "Base" and tag 255.
 */
package com.welsato.h.tuition_incentive.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_incentive$AppealIncentiveReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @SerializedName("Base")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq base;
   /**
    * incentiveId is a string here, matching the incentiveIds list in ListIncentiveDetailReq.
    */
   @RpcFieldTag(
      id = 1
   )
   public String incentiveId;
   @RpcFieldTag(
      id = 2
   )
   public String description;
}
