/*
 * Carries an alarm update request as a plain mutable message: an acting user, a list of alarms, a
 * sync flag, an auth key, and product, client and base blocks, each field tagged with its RPC
 * field number for the serializer.
 */
package com.dalrivo.q.speechsdk.alarm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ClientInfo;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ProductInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Alarm$UpdateAlarmReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public PB_Alarm$AlarmUser operator;
   /**
    * Marked REPEATED, so the serializer handles it as a list under tag 2; it stays null until set.
    */
   @RpcFieldTag(
      id = 2,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<PB_Alarm$Alarm> alarms;
   @RpcFieldTag(
      id = 3
   )
   public boolean sync;
   @SerializedName("auth_key")
   @RpcFieldTag(
      id = 4
   )
   public String authKey;
   @SerializedName("product_info")
   @RpcFieldTag(
      id = 5
   )
   public PB_QuerySdk$ProductInfo productInfo;
   @SerializedName("client_info")
   @RpcFieldTag(
      id = 6
   )
   public PB_QuerySdk$ClientInfo clientInfo;
   /**
    * Tag 255 sits apart from tags 1 to 6, and the JSON key is capitalised "Base".
    */
   @SerializedName("Base")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq base;

   public PB_Alarm$UpdateAlarmReq() {
   }
}
