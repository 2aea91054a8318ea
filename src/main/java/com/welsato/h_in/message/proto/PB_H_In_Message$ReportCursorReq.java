/*
 * Request that reports one cursor value together with the shared base request header.
 */
package com.welsato.h_in.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_H_In_Message$ReportCursorReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   /**
    * Sent under the JSON key max_cursor; as a primitive long it goes out as 0 when never set.
    */
   @RpcFieldTag(
      id = 1
   )
   @SerializedName("max_cursor")
   public long maxCursor;
}
