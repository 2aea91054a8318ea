package com.welsato.h.pb_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_dictation.proto.Model_Dictation$Text;

import java.io.Serializable;

@RpcKeep
public final class PB_DictPractice$GetDictPracticeTextResp implements Serializable {

  public static final long serialVersionUID = 0L;

  /**
   * Null when no text is returned, so a null check must come before any read; tag 1 must stay
   * fixed.
   */
  @RpcFieldTag(id = 1)
  public Model_Dictation$Text text;

  @SerializedName("BaseResp")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseResp baseResp;
}
