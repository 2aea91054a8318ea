/*
 * Request message that unlocks a tutor report for one student, pairing common request data with
 * the student id.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$UnlockTutorReportReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   /**
    * Uses tag 2, not 1; a primitive long that defaults to 0 when unset.
    */
   @RpcFieldTag(
      id = 2
   )
   public long studentId;
}
