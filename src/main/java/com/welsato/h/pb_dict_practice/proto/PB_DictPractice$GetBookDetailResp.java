package com.welsato.h.pb_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_dictation.proto.Model_Dictation$Book;

import java.io.Serializable;

@RpcKeep
public final class PB_DictPractice$GetBookDetailResp implements Serializable {

  public static final long serialVersionUID = 0L;

  /**
   * Stays null if the response carries no book, so read it only after a null check.
   */
  @RpcFieldTag(id = 1)
  public Model_Dictation$Book book;

  @SerializedName("BaseResp")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseResp baseResp;
}
