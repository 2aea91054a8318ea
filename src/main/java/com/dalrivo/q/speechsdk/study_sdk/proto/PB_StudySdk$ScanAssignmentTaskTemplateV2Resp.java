/*
 * Reply to the template listing, returning four separate lists: template groups, custom template
 * groups, submit tools and tools. Each list has its own repeated field id, from 1 to 4. Template
 * groups and custom groups share one element type, so only the field they arrive in tells them
 * apart.
 */
package com.dalrivo.q.speechsdk.study_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.model_assignment.proto.Model_Assignment$AssignmentSubmitTool;
import com.dalrivo.q.speechsdk.model_assignment.proto.Model_Assignment$AssignmentTool;
import com.dalrivo.q.speechsdk.model_assignment.proto.Model_Assignment$TemplateGroup;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_StudySdk$ScanAssignmentTaskTemplateV2Resp implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("BaseResp")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseResp baseResp;

  @SerializedName("custom_template_group")
  @RpcFieldTag(id = 4,tag=RpcFieldTag.Label.REPEATED)
  public List<Model_Assignment$TemplateGroup> customTemplateGroup;

  @SerializedName("submit_tools")
  @RpcFieldTag(id = 2,tag=RpcFieldTag.Label.REPEATED)
  public List<Model_Assignment$AssignmentSubmitTool> submitTools;

  @SerializedName("template_group")
  @RpcFieldTag(id = 1,tag=RpcFieldTag.Label.REPEATED)
  public List<Model_Assignment$TemplateGroup> templateGroup;

  @RpcFieldTag(id = 3,tag=RpcFieldTag.Label.REPEATED)
  public List<Model_Assignment$AssignmentTool> tools;
}
