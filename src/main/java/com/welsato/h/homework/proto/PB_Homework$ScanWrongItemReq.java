/*
 * Request to scan wrong items, filtered by an int subject, with the BaseReq header.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.comm_req.proto.PB_CommReq$ScanReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Homework$ScanWrongItemReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   /**
    * scanReq is at tag 2 and subject is at tag 3, and no field uses tag 1, unlike ScanHomeworkReq,
    * which puts scanReq at tag 1.
    */
   @RpcFieldTag(
      id = 2
   )
   public PB_CommReq$ScanReq scanReq;
   @RpcFieldTag(
      id = 3
   )
   public int subject;
}
