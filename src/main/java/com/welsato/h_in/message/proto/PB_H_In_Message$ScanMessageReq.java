/*
 * Request for a page of inbox messages from a cursor position, with the start cursor at tag 1, a
 * reverse flag at tag 2 and a count at tag 3.
 */
package com.welsato.h_in.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_H_In_Message$ScanMessageReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   /**
    * All three are primitives, so any value left unset is sent as 0 or false.
    */
   @RpcFieldTag(
      id = 3
   )
   public long count;
   @RpcFieldTag(
      id = 1
   )
   public long cursor;
   @RpcFieldTag(
      id = 2
   )
   public boolean reverse;
}
