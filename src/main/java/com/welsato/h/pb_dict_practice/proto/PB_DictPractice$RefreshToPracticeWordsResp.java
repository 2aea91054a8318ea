package com.welsato.h.pb_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * This response has no payload field of its own; only baseResp, on tag 255, comes back.
 */
@RpcKeep
public final class PB_DictPractice$RefreshToPracticeWordsResp implements Serializable {

  public static final long serialVersionUID = 0L;

  @SerializedName("BaseResp")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseResp baseResp;
}
