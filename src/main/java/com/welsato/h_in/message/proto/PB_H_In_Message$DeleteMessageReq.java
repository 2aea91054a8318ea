/*
 * Request message asking for inbox messages to be deleted, carrying the shared base request header
 * and the numeric IDs of the targeted messages.
 */
package com.welsato.h_in.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_H_In_Message$DeleteMessageReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   /**
    * IDs are boxed Long values because a generic List cannot hold primitive long, and they are
    * sent as repeated tag 1.
    */
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Long> messageIds;
}
