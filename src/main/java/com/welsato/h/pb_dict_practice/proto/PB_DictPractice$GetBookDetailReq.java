/*
 * Request message carrying one long bookId under tag 1 plus the shared base request under tag 255,
 * which Gson writes under the JSON key "BaseReq" rather than "baseReq".
 */
package com.welsato.h.pb_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_DictPractice$GetBookDetailReq implements Serializable {

  public static final long serialVersionUID = 0L;

  @RpcFieldTag(id = 1)
  public long bookId;

  @SerializedName("BaseReq")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseReq baseReq;
}
