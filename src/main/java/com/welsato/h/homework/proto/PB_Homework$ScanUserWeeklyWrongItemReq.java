/*
 * Request to scan wrong items for one weekly id and point id, with the BaseReq header and a
 * PB_CommReq$ScanReq.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.comm_req.proto.PB_CommReq$ScanReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Homework$ScanUserWeeklyWrongItemReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @RpcFieldTag(
      id = 1
   )
   public long weeklyId;
   @RpcFieldTag(
      id = 2
   )
   public long pointId;
   /**
    * scanReq sits at tag 5 here, while the V2 request uses tag 3 for the same type. The two
    * classes do not share a tag layout.
    */
   @RpcFieldTag(
      id = 5
   )
   public PB_CommReq$ScanReq scanReq;
}
