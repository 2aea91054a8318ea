package com.welsato.h.pb_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_DictPractice$GetUserDictPracticeRecordReq implements Serializable {

  public static final long serialVersionUID = 0L;

  /**
   * Same textId on tag 1 as the other per-text requests here; 0 is sent when it is never set.
   */
  @RpcFieldTag(id = 1)
  public long textId;

  @SerializedName("BaseReq")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseReq baseReq;
}
