package com.welsato.h.pb_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_DictPractice$LoadChineseDictWordReq implements Serializable {

  public static final long serialVersionUID = 0L;

  /**
   * The REPEATED label marks this as a list field rather than a single string value.
   */
  @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Label.REPEATED
  )
  public List<String> words;

  @SerializedName("BaseReq")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseReq baseReq;
}
