/*
 * Plain request holder with no behaviour: callers set the public fields and the RPC layer encodes
 * each one under its RpcFieldTag id, so these ids must stay stable.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Pb_Self_Learning$GetStudentEnterTuitionRoomTokenReq implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1
   )
   public long lectureId;
   @RpcFieldTag(
      id = 2
   )
   public long fromUserId;
   @RpcFieldTag(
      id = 3
   )
   public String invitedToken;
   /**
    * The REPEATED tag carries zero or more integers, and with no initializer the list stays null
    * until set.
    */
   @RpcFieldTag(
      id = 4,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Integer> capabilityList;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
