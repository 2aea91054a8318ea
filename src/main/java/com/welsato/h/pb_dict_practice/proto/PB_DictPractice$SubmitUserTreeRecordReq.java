package com.welsato.h.pb_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_DictPractice$SubmitUserTreeRecordReq implements Serializable {

  public static final long serialVersionUID = 0L;

  /**
   * Sends the same UserKnowledgeTreeRecord type that GetDictPracticeKnowledgeTreeResp returns in
   * its record field.
   */
  @RpcFieldTag(id = 1)
  public PB_DictPractice$UserKnowledgeTreeRecord record;

  @SerializedName("BaseReq")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseReq baseReq;
}
