/*
 * Request message that fetches inbox messages by ID, with the base request at tag 255 and the
 * message IDs at tag 1.
 */
package com.welsato.h_in.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_H_In_Message$GetMessageReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   /**
    * Same layout as the delete and read-report requests, so the IDs sit at repeated tag 1 in all
    * three.
    */
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Long> messageIds;
}
