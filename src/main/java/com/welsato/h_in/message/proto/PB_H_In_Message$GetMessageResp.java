/*
 * Response to the fetch-by-ID request, returning the base response and a repeated list of full
 * inbox message records at tag 1.
 */
package com.welsato.h_in.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_H_In_Message$GetMessageResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   /**
    * Each element is an HInInboxMessage, the same record type the scan response returns at its own
    * tag 3.
    */
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<PB_H_In_Message$HInInboxMessage> messages;
}
