package com.welsato.h.pb_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_dict.proto.Model_Dict$ChineseWordInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_DictPractice$LoadChineseDictWordResp implements Serializable {

  public static final long serialVersionUID = 0L;

  /**
   * REPEATED marks the tag-1 field as a list; it stays null until a caller or decoder assigns it.
   */
  @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Label.REPEATED
  )
  public List<Model_Dict$ChineseWordInfo> wordInfos;

  @SerializedName("BaseResp")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseResp baseResp;
}
