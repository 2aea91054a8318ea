/*
 * Request sending an image string with an image type, a scene number, a rotate type and a list of
 * coordinate points, plus the common base request.
 */
package com.welsato.h.item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_comm.proto.Model_Common$CoordinatePoint;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Item$SubmitItemSearchReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Gson uses the key Points here, while imageType, scene and image keep their Java names.
    */
   @RpcFieldTag(
      id = 3,
      tag = RpcFieldTag.Label.REPEATED
   )
   @SerializedName("Points")
   public List<Model_Common$CoordinatePoint> points;
   @RpcFieldTag(
      id = 1
   )
   public int imageType;
   /**
    * Raw int; nothing here limits its range.
    */
   @RpcFieldTag(
      id = 5
   )
   public int scene;
   @RpcFieldTag(
      id = 2
   )
   public String image;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @RpcFieldTag(
      id = 4
   )
   public int rotateType;
}
