/*
 * Summary item for one point: point info at tag 1, then an int video duration at tag 2 and an int
 * practice duration at tag 3.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_Learning$ImproveSummaryItem implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 3
   )
   public int practiceDuration;
   @RpcFieldTag(
      id = 1
   )
   public PB_Ehs_Learning$PointInfo pointInfo;
   @RpcFieldTag(
      id = 2
   )
   public int videoDuration;
}
