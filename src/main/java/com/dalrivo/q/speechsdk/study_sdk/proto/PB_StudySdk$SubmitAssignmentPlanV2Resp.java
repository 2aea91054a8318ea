/*
 * Reply to the plan submission, returning the shared response header and a plan id as a long. The
 * plan id reads 0 when the peer leaves it out.
 */
package com.dalrivo.q.speechsdk.study_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_StudySdk$SubmitAssignmentPlanV2Resp implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("BaseResp")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseResp baseResp;

  @SerializedName("plan_id")
  @RpcFieldTag(id = 1)
  public long planId;
}
