/*
 * Request message that unlocks a homework correction, holding common request data under tag 255
 * and the homework to unlock.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$UnlockHomeworkCorrectionReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   /**
    * Tag 1; as a primitive long it defaults to 0 when unset.
    */
   @RpcFieldTag(
      id = 1
   )
   public long homeworkId;
}
