/*
 * Response holder shaped like the card response: a hide flag, an int state and four nested objects
 * under tags 3 to 6, plus the base response under tag 255.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$GetTorneLorLauncherRespV2 implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1
   )
   public boolean hide;
   /**
    * This is a plain int with no checks here, and each nested object below is null unless set, so
    * readers should test both.
    */
   @RpcFieldTag(
      id = 2
   )
   public int slLauncherState;
   @RpcFieldTag(
      id = 3
   )
   public Pb_Self_Learning$SLLauncherParentDisallowed parentDisallowed;
   @RpcFieldTag(
      id = 4
   )
   public Pb_Self_Learning$SLLauncherWithReservation withReservation;
   @RpcFieldTag(
      id = 5
   )
   public Pb_Self_Learning$SLLauncherNoReservation noReservation;
   @RpcFieldTag(
      id = 6
   )
   public Pb_Self_Learning$SLLauncherNoOpenRoom noOpenRoom;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
