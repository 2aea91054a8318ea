/*
 * Response returning a PDF URL string, a file name string and a sync flag, plus the base response.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$PrintPracticeResp implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Both strings are object fields, so either may be null if the sender leaves it unset.
    */
   @RpcFieldTag(
      id = 1
   )
   public String pdfUrl;
   @RpcFieldTag(
      id = 2
   )
   public String fileName;
   @RpcFieldTag(
      id = 3
   )
   public boolean sync;
   @SerializedName("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
