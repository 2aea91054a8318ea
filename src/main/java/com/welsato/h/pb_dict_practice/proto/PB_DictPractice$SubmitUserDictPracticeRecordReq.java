package com.welsato.h.pb_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_dict_practice.proto.Model_DictPractice$DimensionStudyProgress;
import com.welsato.h.model_dict_practice.proto.Model_DictPractice$WordStudyProgress;

import java.io.Serializable;

@RpcKeep
public final class PB_DictPractice$SubmitUserDictPracticeRecordReq implements Serializable {

  public static final long serialVersionUID = 0L;

  @RpcFieldTag(id = 1)
  public long textId;

  /**
   * Both progress objects are null until set, while textId and grade, as primitives, read 0.
   */
  @RpcFieldTag(id = 2)
  public Model_DictPractice$DimensionStudyProgress dimensionProgress;

  @RpcFieldTag(id = 3)
  public Model_DictPractice$WordStudyProgress wordProgress;

  @RpcFieldTag(id = 4)
  public int grade;

  @SerializedName("BaseReq")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseReq baseReq;
}
