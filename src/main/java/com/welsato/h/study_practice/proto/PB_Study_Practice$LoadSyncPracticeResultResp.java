/*
 * Response to a result load: the shared response envelope, one math report detail and a list of
 * user practice details.
 */
package com.welsato.h.study_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_guide.proto.Model_Study_Guide$MathReportDetail;
import com.welsato.h.model_study_guide.proto.Model_Study_Guide$UserPracticeDetail;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Study_Practice$LoadSyncPracticeResultResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   /**
    * This has the same type as FinishSyncPracticeReq.mathReportDetail, so the report sent on
    * finish and the one read back share one shape.
    */
   @RpcFieldTag(
      id = 1
   )
   public Model_Study_Guide$MathReportDetail mathReportDetail;
   /**
    * This repeated field carries a list of details rather than one; it is null on a fresh
    * instance.
    */
   @RpcFieldTag(
      id = 2,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Model_Study_Guide$UserPracticeDetail> userPracticeDetail;
}
