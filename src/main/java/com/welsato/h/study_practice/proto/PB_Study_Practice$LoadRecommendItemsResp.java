/*
 * Response to a recommend items load, holding the shared response envelope and a single item list
 * object at tag 1.
 */
package com.welsato.h.study_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_guide.proto.Model_Study_Guide$ItemList;

import java.io.Serializable;

@RpcKeep
public final class PB_Study_Practice$LoadRecommendItemsResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   @RpcFieldTag(
      id = 1
   )
   public Model_Study_Guide$ItemList recommendItems;
}
