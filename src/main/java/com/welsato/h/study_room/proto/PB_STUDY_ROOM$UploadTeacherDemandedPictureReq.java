/*
 * Request message that uploads one picture a teacher asked for, naming the study room and teacher
 * alongside common request data.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$UploadTeacherDemandedPictureReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   /**
    * Declared before studyRoomId but tagged 2, while the room id takes tag 1.
    */
   @RpcFieldTag(
      id = 2
   )
   public String picture;
   @RpcFieldTag(
      id = 1
   )
   public long studyRoomId;
   @RpcFieldTag(
      id = 3
   )
   public long teacherUid;
}
