/*
 * Request message that uploads pictures from two cameras for a study room, with common request
 * data under tag 255 and the room and teacher ids.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$UploadCameraPictureReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   /**
    * Tags 1 and 2 hold the two pictures as strings, and either may be null.
    */
   @RpcFieldTag(
      id = 1
   )
   public String frontCamera;
   @RpcFieldTag(
      id = 2
   )
   public String overheadCamera;
   @RpcFieldTag(
      id = 3
   )
   public long studyRoomId;
   @RpcFieldTag(
      id = 4
   )
   public long teacherUid;
}
