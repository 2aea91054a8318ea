package com.welsato.h.pb_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_DictPractice$GetDictPracticeTextReq implements Serializable {

  public static final long serialVersionUID = 0L;

  /**
   * textId is a 64-bit long; narrowing it to int would truncate identifiers above 2147483647.
   */
  @RpcFieldTag(id = 1)
  public long textId;

  @SerializedName("BaseReq")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseReq baseReq;
}
