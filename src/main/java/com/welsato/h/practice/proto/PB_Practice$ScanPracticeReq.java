/*
 * Request wrapping a shared scan request object from the common request package, a long book id
 * and the base request.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.comm_req.proto.PB_CommReq$ScanReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$ScanPracticeReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public PB_CommReq$ScanReq scanReq;
   /**
    * A primitive long, so an unset book id reads 0.
    */
   @RpcFieldTag(
      id = 2
   )
   public long bookId;
   @SerializedName("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
