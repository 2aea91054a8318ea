/*
 * Response returning a knowledge tree at tag 1 and the base response at tag 255; the tree's nodes
 * nest through KnowledgeNode children.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_Learning$ListKnowledgeVideoResp implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   @RpcFieldTag(
      id = 1
   )
   public PB_Ehs_Learning$KnowledgeTree knowledgeTree;
}
