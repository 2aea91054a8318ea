/*
 * Response to the delivery address update; it carries only the shared base response.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Play_Biz$UpdateOrderDeliveryAddressResp implements Serializable {
  public static final long serialVersionUID = 0L;

  /**
   * Gson reads and writes this field under the key BaseResp rather than the field name.
   */
  @RpcFieldTag(id = 255)
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;
}
