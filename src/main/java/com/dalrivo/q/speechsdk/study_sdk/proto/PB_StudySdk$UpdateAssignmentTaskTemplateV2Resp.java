/*
 * Reply to the template update, with the same shape as the add reply: the shared response header
 * and one template group, each null when absent.
 */
package com.dalrivo.q.speechsdk.study_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.model_assignment.proto.Model_Assignment$TemplateGroup;

import java.io.Serializable;

@RpcKeep
public final class PB_StudySdk$UpdateAssignmentTaskTemplateV2Resp implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("BaseResp")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseResp baseResp;

  @SerializedName("template_group")
  @RpcFieldTag(id = 1)
  public Model_Assignment$TemplateGroup templateGroup;
}
