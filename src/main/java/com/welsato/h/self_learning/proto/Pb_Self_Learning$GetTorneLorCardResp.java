/*
 * Response holder with no logic: a hide flag, an int state and six nested card objects under tags
 * 3 to 8, plus the base response under tag 255.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$GetTorneLorCardResp implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1
   )
   public boolean hide;
   /**
    * This is a plain int, and nothing here limits its range, so readers must cope with any value.
    */
   @RpcFieldTag(
      id = 2
   )
   public int slCardState;
   /**
    * These card objects have no initializer and stay null unless set, so check each one before
    * use.
    */
   @RpcFieldTag(
      id = 3
   )
   public Pb_Self_Learning$SLCardParentDisallowed parentDisallowed;
   @RpcFieldTag(
      id = 4
   )
   public Pb_Self_Learning$SLCardReservationAndOpened reservationAndOpened;
   @RpcFieldTag(
      id = 5
   )
   public Pb_Self_Learning$SLCardReservationAndOtherOpened reservationAndOtherOpened;
   @RpcFieldTag(
      id = 6
   )
   public Pb_Self_Learning$SLCardReservationAndNoOpenRoom reservationAndNoOpenRoom;
   @RpcFieldTag(
      id = 7
   )
   public Pb_Self_Learning$SLCardNoReservationNoOpenRoom noReservationNoOpenRoom;
   @RpcFieldTag(
      id = 8
   )
   public Pb_Self_Learning$SLCardNoReservationHasOpenRoom noReservationHasOpenRoom;
   /**
    * Gson uses the JSON key BaseResp for this field.
    */
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
