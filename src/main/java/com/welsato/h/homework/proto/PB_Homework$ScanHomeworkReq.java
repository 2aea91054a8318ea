/*
 * Scan request for homework. It carries the BaseReq header, a PB_CommReq$ScanReq at tag 1 and an
 * int subject.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.comm_req.proto.PB_CommReq$ScanReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Homework$ScanHomeworkReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @RpcFieldTag(
      id = 1
   )
   public PB_CommReq$ScanReq scanReq;
   /**
    * subject uses tag 3 and no field takes tag 2. An unset subject reads 0.
    */
   @RpcFieldTag(
      id = 3
   )
   public int subject;
}
