/*
 * Response holder that pairs a config object from the config control package with a long timestamp
 * and the base response, each under a fixed tag.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.config_control.proto.PB_ConfigControl$TorneLorConfig;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$GetTorneLorConfigResp implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1
   )
   public PB_ConfigControl$TorneLorConfig torneLorConfig;
   /**
    * Java leaves this at 0 until it is assigned, so a reader cannot tell 0 apart from a field that
    * was never set.
    */
   @RpcFieldTag(
      id = 2
   )
   public long lastTimeStampMSec;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
