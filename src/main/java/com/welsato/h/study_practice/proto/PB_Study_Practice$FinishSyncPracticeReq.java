/*
 * Request message for finishing a sync practice: the shared request envelope plus a point id, a
 * report detail and a finish type, each bound to a numeric RPC field tag.
 */
package com.welsato.h.study_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_study_guide.proto.Model_Study_Guide$MathReportDetail;

import java.io.Serializable;

@RpcKeep
public final class PB_Study_Practice$FinishSyncPracticeReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Tag 255 keeps the envelope apart from the payload tags, which count up from 1.
    */
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @RpcFieldTag(
      id = 1
   )
   public long pointId;
   @RpcFieldTag(
      id = 2
   )
   public Model_Study_Guide$MathReportDetail mathReportDetail;
   @RpcFieldTag(
      id = 3
   )
   public int finishType;
}
