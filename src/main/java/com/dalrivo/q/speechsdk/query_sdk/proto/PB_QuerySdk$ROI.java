/*
 * Record holding an image, two IPoint values keyed focus_point and left_top, and a double scale.
 * They are tagged 1 to 4 for RPC encoding.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$ROI implements Serializable {
   public static final long serialVersionUID = 0;

   @RpcFieldTag(
      id = 1
   )
   public PB_QuerySdk$Image image;
   @RpcFieldTag(
      id = 2
   )
   @SerializedName("focus_point")
   public PB_QuerySdk$IPoint focusPoint;
   @RpcFieldTag(
      id = 3
   )
   @SerializedName("left_top")
   public PB_QuerySdk$IPoint leftTop;
   @RpcFieldTag(
      id = 4
   )
   public double scale;
}
