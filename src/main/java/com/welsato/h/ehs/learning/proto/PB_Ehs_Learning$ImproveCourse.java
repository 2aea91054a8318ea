/*
 * Course entry pairing an improvement point at tag 1 with a record hint string at tag 2 and two
 * int durations, video at tag 4 and practice at tag 5.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_Learning$ImproveCourse implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 5
   )
   public int practiceDuration;
   @RpcFieldTag(
      id = 2
   )
   public String recordHint;
   @RpcFieldTag(
      id = 1
   )
   public PB_Ehs_Learning$PointInfo improvePoint;
   @RpcFieldTag(
      id = 4
   )
   public int videoDuration;
}
