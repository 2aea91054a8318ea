package com.welsato.h.pb_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_comm.proto.Model_Common$CommonKnowledgeTree;

import java.io.Serializable;

@RpcKeep
public final class PB_DictPractice$GetDictPracticeKnowledgeTreeResp implements Serializable {

  public static final long serialVersionUID = 0L;

  /**
   * The same record type is the tag-1 payload of PB_DictPractice$SubmitUserTreeRecordReq, so
   * editing its fields changes both messages.
   */
  @RpcFieldTag(id = 1)
  public PB_DictPractice$UserKnowledgeTreeRecord record;

  @RpcFieldTag(id = 2)
  public Model_Common$CommonKnowledgeTree tree;

  @SerializedName("BaseResp")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseResp baseResp;
}
