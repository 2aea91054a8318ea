package com.welsato.h.pb_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_DictPractice$RefreshToPracticeWordsReq implements Serializable {

  public static final long serialVersionUID = 0L;

  /**
   * Only textId and baseReq are sent; textId goes on tag 1 and defaults to 0 when unset.
   */
  @RpcFieldTag(id = 1)
  public long textId;

  @SerializedName("BaseReq")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseReq baseReq;
}
