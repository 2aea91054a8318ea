/*
 * Response to starting a sync practice, returning the shared response envelope and a list of items
 * at tag 1.
 */
package com.welsato.h.study_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_guide.proto.Model_Study_Guide$Item;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Study_Practice$StartSyncPracticeResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   /**
    * REPEATED makes itemList a list field; because it has no initializer, it is null on a new
    * object until it is set.
    */
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Model_Study_Guide$Item> itemList;
}
