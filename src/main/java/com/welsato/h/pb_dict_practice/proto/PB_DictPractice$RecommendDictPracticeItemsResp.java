package com.welsato.h.pb_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_dict_practice.proto.Model_DictPractice$UserDictPracticeWordItem;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_DictPractice$RecommendDictPracticeItemsResp implements Serializable {

  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Label.REPEATED
  )
  public List<Model_DictPractice$UserDictPracticeWordItem> recommendItems;

  /**
   * As a primitive, exerciseId reads 0 until assigned, while the list field stays null.
   */
  @RpcFieldTag(id = 2)
  public long exerciseId;

  @SerializedName("BaseResp")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseResp baseResp;
}
