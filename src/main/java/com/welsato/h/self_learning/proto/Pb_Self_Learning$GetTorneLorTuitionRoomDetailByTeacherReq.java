/*
 * Request holder with a long room id under tag 1 and the base request under tag 255.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$GetTorneLorTuitionRoomDetailByTeacherReq implements Serializable {
   public static final long serialVersionUID = 0L;

   /**
    * This reads 0 until it is assigned, and nothing here rejects 0.
    */
   @RpcFieldTag(
      id = 1
   )
   public long roomId;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
