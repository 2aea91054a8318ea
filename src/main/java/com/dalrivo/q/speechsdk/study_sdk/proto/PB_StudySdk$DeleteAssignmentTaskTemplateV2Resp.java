/*
 * Reply to the delete request. It carries only the shared response header with field id 255, and
 * returns no result for each template, so any outcome is carried by that header alone.
 */
package com.dalrivo.q.speechsdk.study_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_StudySdk$DeleteAssignmentTaskTemplateV2Resp implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("BaseResp")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseResp baseResp;

}
