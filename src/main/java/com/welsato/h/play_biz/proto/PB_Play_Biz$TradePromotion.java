/*
 * Describes a timed promotion by id and name, with the window it applies in given as two
 * timestamps in seconds, and a special price in cents.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Play_Biz$TradePromotion implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(id = 1)
  public long promotionId;

  @RpcFieldTag(id = 2)
  public String promotionName;

  @RpcFieldTag(id = 3)
  public long validTimeInSec;

  @RpcFieldTag(id = 4)
  public long invalidTimeInSec;

  @RpcFieldTag(id = 5)
  public long specialPriceInCent;
}
