package com.welsato.h.pb_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_DictPractice$GetDictPracticeKnowledgeTreeReq implements Serializable {

  public static final long serialVersionUID = 0L;

  /**
   * As primitives, both flags read false until assigned.
   */
  @RpcFieldTag(id = 1)
  public boolean needRecord;

  @RpcFieldTag(id = 2)
  public boolean needTree;

  @SerializedName("BaseReq")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseReq baseReq;
}
