/*
 * Wraps a single repeated field at tag 1 holding summary items; the list reference is null until
 * assigned.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ehs_Learning$ImproveSummary implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<PB_Ehs_Learning$ImproveSummaryItem> items;
}
