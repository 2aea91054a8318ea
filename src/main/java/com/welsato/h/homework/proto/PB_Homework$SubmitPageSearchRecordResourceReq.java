/*
 * Request data for submitting page search-record resources: a repeated list of homework images, a
 * source type and id, a submit type and the shared base request, each tied to a wire id by
 * RpcFieldTag.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Homework$SubmitPageSearchRecordResourceReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * REPEATED makes this field a list of image entries under wire id 1; a null or empty list sends
    * no images.
    */
   @RpcFieldTag(
      tag = RpcFieldTag.Label.REPEATED,
      id = 1
   )
   public List<PB_Homework$HomeworkImage> images;
   @RpcFieldTag(
      id = 2
   )
   public int sourceType;
   @RpcFieldTag(
      id = 3
   )
   public long sourceId;
   /**
    * The type codes here and in sourceType are bare ints; their meanings are not defined in this
    * class.
    */
   @RpcFieldTag(
      id = 4
   )
   public int submitType;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
