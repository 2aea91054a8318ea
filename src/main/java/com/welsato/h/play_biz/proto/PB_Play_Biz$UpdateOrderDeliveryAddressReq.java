/*
 * Request body that sets a new delivery address on one order, identified by orderId, together with
 * the shared base request.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Play_Biz$UpdateOrderDeliveryAddressReq implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(id = 1)
  public long orderId;

  @RpcFieldTag(id = 2)
  public PB_Play_Biz$DeliveryAddress deliveryAddress;

  /**
   * Uses tag 255 and the JSON key BaseReq, which Gson would otherwise name baseReq.
   */
  @RpcFieldTag(id = 255)
  @SerializedName("BaseReq")
  public PB_Base$BaseReq baseReq;
}
