/*
 * Request sending an image with a search id, a request id, a rotate type and two point lists, plus
 * the common base request.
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
public final class PB_Item$SubmitItemSearchV2Req implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 2
   )
   public String image;
   /**
    * The Gson key Points applies to this list only; relativePoints below keeps its Java name.
    */
   @RpcFieldTag(
      id = 3,
      tag = RpcFieldTag.Label.REPEATED
   )
   @SerializedName("Points")
   public List<Model_Common$CoordinatePoint> points;
   @RpcFieldTag(
      id = 4
   )
   public int rotateType;
   /**
    * Same point type as points but its own repeated tag 5, so each list is set separately.
    */
   @RpcFieldTag(
      id = 5,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Model_Common$CoordinatePoint> relativePoints;
   @RpcFieldTag(
      id = 6
   )
   public String requestId;
   @RpcFieldTag(
      id = 1
   )
   public long searchId;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
