/*
 * Request message that submits a list of pose statistics records. It also carries the base
 * request, an auth key, and client and product info.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$SubmitPoseStatisticsInfoReq implements Serializable {
   public static final long serialVersionUID = 0;

   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @RpcFieldTag(
      id = 1
   )
   @SerializedName("auth_key")
   public String authKey;
   /**
    * Here client_info takes tag 2 and product_info takes tag 3, the reverse of the two dictation
    * requests.
    */
   @RpcFieldTag(
      id = 2
   )
   @SerializedName("client_info")
   public PB_QuerySdk$ClientInfo clientInfo;
   @RpcFieldTag(
      id = 3
   )
   @SerializedName("product_info")
   public PB_QuerySdk$ProductInfo productInfo;
   /**
    * The tag jumps from 3 to 10, and the REPEATED label marks this field as a list.
    */
   @RpcFieldTag(
      id = 10,
      tag = RpcFieldTag.Label.REPEATED
   )
   @SerializedName("statistics_info")
   public List<PB_QuerySdk$PoseStatisticsInfo> statisticsInfo;
}
