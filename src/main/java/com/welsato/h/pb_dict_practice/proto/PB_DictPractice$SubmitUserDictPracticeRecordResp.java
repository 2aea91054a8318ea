package com.welsato.h.pb_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_dict_practice.proto.Model_DictPractice$UserDictPracticeRecord;

import java.io.Serializable;

@RpcKeep
public final class PB_DictPractice$SubmitUserDictPracticeRecordResp implements Serializable {

  public static final long serialVersionUID = 0L;

  /**
   * Returns the same record type as GetUserDictPracticeRecordResp, so both responses can be
   * handled by shared code.
   */
  @RpcFieldTag(id = 1)
  public Model_DictPractice$UserDictPracticeRecord record;

  @SerializedName("BaseResp")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseResp baseResp;
}
