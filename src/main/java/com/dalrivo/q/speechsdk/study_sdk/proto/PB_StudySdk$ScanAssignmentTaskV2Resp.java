/*
 * Reply to the task listing, holding the shared response header and a list of assignment tasks.
 */
package com.dalrivo.q.speechsdk.study_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.model_assignment.proto.Model_Assignment$AssignmentTask;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_StudySdk$ScanAssignmentTaskV2Resp implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("BaseResp")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseResp baseResp;

  /**
   * Gson's naming policy sets this field's key, by default task. The list is null rather than
   * empty when the field is absent.
   */
  @RpcFieldTag(id = 1,tag=RpcFieldTag.Label.REPEATED)
  public List<Model_Assignment$AssignmentTask> task;
}
