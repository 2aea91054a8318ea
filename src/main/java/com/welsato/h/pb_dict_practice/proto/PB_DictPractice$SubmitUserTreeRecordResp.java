package com.welsato.h.pb_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Nothing but baseResp comes back, so the submitted record is not echoed to the caller.
 */
@RpcKeep
public final class PB_DictPractice$SubmitUserTreeRecordResp implements Serializable {

  public static final long serialVersionUID = 0L;

  @SerializedName("BaseResp")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseResp baseResp;
}
