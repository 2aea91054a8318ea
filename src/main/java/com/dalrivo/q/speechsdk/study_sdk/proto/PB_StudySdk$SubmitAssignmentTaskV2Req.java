/*
 * Holds the data sent to submit one assignment task. It mirrors the plan submission request, with
 * an action code, an isCreate flag and a task in place of the plan.
 */
package com.dalrivo.q.speechsdk.study_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;
import com.dalrivo.q.speechsdk.model_assignment.proto.Model_Assignment$AssignmentTask;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ClientInfo;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ProductInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_StudySdk$SubmitAssignmentTaskV2Req implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(id = 3)
  public int action;

  @SerializedName("BaseReq")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseReq baseReq;

  @SerializedName("client_info")
  @RpcFieldTag(id = 99)
  public PB_QuerySdk$ClientInfo clientInfo;

  @SerializedName("is_create")
  @RpcFieldTag(id = 2)
  public boolean isCreate;

  @SerializedName("product_info")
  @RpcFieldTag(id = 100)
  public PB_QuerySdk$ProductInfo productInfo;

  @RpcFieldTag(id = 1)
  public Model_Assignment$AssignmentTask task;

}
