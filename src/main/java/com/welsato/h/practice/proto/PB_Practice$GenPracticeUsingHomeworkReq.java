/*
 * Request carrying one long homework id at tag 1 and the base request at tag 255.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$GenPracticeUsingHomeworkReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * A primitive long, so an unset value arrives as 0 rather than null.
    */
   @RpcFieldTag(
      id = 1
   )
   public long homeworkId;
   @SerializedName("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
