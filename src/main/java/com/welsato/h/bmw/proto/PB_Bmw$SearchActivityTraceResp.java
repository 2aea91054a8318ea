/*
 * Reply to an activity-trace search: repeated trace records (tag 1), a search-info record (tag 2)
 * and the shared base response (tag 255).
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$SearchActivityTraceResp implements Serializable {
  @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
  )
  public List<Model_Bmw$ActivityTrace> activityTraces;

  @RpcFieldTag(
      id = 2
  )
  public Model_Bmw$SearchInfo searchInfo;

  /**
   * Gson reads and writes this field under the JSON key "BaseResp", not under the field name.
   */
  @RpcFieldTag(
      id = 255
  )
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;

  public static final long serialVersionUID = 0L;
}
