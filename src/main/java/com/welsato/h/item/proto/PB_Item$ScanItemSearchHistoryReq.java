/*
 * Request wrapping a shared scan request object and the common base request, each under its tag
 * id, with the base request keyed BaseReq in Gson JSON.
 */
package com.welsato.h.item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.comm_req.proto.PB_CommReq$ScanReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Item$ScanItemSearchHistoryReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public PB_CommReq$ScanReq scanReq;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
