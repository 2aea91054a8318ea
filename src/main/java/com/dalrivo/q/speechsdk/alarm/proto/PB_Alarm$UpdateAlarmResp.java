/*
 * Holds the reply to an alarm update: a result flag, a list of alarms and a base response block,
 * each tagged with its RPC field number.
 */
package com.dalrivo.q.speechsdk.alarm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Alarm$UpdateAlarmResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public boolean result;
   @RpcFieldTag(
      id = 2,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<PB_Alarm$Alarm> alarms;
   /**
    * Uses JSON key "BaseResp" and tag 255, the same tag number the request uses for its base
    * block.
    */
   @SerializedName("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;

   public PB_Alarm$UpdateAlarmResp() {
   }
}
