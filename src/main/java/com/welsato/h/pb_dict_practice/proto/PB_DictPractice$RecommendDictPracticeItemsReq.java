package com.welsato.h.pb_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_DictPractice$RecommendDictPracticeItemsReq implements Serializable {

  public static final long serialVersionUID = 0L;

  @RpcFieldTag(id = 1)
  public long textId;

  /**
   * dimension is a plain int with no range check here, so any value is sent, including 0 when
   * unset.
   */
  @RpcFieldTag(id = 2)
  public int dimension;

  @SerializedName("BaseReq")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseReq baseReq;
}
