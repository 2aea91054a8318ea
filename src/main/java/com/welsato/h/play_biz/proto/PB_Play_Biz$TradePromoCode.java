/*
 * Holds one promotional code as carried over RPC: its code string, display name, usage text,
 * remaining count, discount in cents, and the inviting app and user.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Play_Biz$TradePromoCode implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(id = 1)
  public String promoCode;

  @RpcFieldTag(id = 2)
  public String promoCodeName;

  @RpcFieldTag(id = 3)
  public String promoCodeUseDescription;

  @RpcFieldTag(id = 4)
  public long availableCount;

  /**
   * Whole cents, so a reduction of 5.50 is sent as 550.
   */
  @RpcFieldTag(id = 5)
  public long reductionInCent;

  @RpcFieldTag(
      id = 6
  )
  public int inviterAppId;

  @RpcFieldTag(
      id = 7
  )
  public long inviterUserId;
}
