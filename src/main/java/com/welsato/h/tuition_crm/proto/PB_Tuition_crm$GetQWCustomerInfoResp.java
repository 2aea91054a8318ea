/*
 * Response carrying one customer's record, made of identifiers, contact and name strings, an int
 * customer type, two millisecond timestamps and a nested QwUserInfo model, next to the base
 * response under tag 255.
 */
package com.welsato.h.tuition_crm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_crm.proto.Model_Tuition_Crm$QwUserInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_crm$GetQWCustomerInfoResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @SerializedName("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
   @RpcFieldTag(
      id = 1
   )
   public String qwExternalUserId;
   @RpcFieldTag(
      id = 2
   )
   public String customerPhone;
   @RpcFieldTag(
      id = 3
   )
   public long customerId;
   @RpcFieldTag(
      id = 4
   )
   public String childrenName;
   /**
    * consultantName holds tag 6 and customerType tag 5, so declaration order does not match tag
    * order.
    */
   @RpcFieldTag(
      id = 6
   )
   public String consultantName;
   @RpcFieldTag(
      id = 5
   )
   public int customerType;
   /**
    * Both Msec longs are 0 when unset.
    */
   @RpcFieldTag(
      id = 7
   )
   public long createTimeMsec;
   @RpcFieldTag(
      id = 8
   )
   public Model_Tuition_Crm$QwUserInfo qwUserInfo;
   @RpcFieldTag(
      id = 9
   )
   public long lastRenewalTimeMsec;
}
