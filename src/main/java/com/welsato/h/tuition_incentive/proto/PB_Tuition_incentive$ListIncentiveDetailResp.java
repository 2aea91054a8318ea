/*
 * Response to ListIncentiveDetailReq holding a list of IncentiveDetail models and a long total,
 * beside the base response under tag 255.
 */
package com.welsato.h.tuition_incentive.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_incentive.proto.Model_Tuition_Incentive$IncentiveDetail;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_incentive$ListIncentiveDetailResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @SerializedName("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Model_Tuition_Incentive$IncentiveDetail> incentiveDetails;
   /**
    * total is sent as its own field and is not taken from the size of incentiveDetails anywhere in
    * this class.
    */
   @RpcFieldTag(
      id = 2
   )
   public long total;
}
