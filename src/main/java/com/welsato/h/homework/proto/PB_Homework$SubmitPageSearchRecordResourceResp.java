/*
 * Response data for a page search-record resource submission: a nested common submit result, a
 * boolean device flag and the shared base response, each keyed by an RpcFieldTag wire id.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.comm_resp.proto.PB_CommResp$SubmitResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Homework$SubmitPageSearchRecordResourceResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public PB_CommResp$SubmitResp submitResp;
   /**
    * A primitive boolean, so an omitted value reads as false rather than null.
    */
   @RpcFieldTag(
      id = 2
   )
   public boolean deviceCorrect;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
