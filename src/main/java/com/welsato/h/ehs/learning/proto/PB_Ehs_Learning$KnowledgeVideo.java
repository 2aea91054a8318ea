/*
 * Video entry described by strings, vid at tag 1, cover image, vTitle and video model at tags 2 to
 * 4, plus an int duration at tag 5.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_Learning$KnowledgeVideo implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 5
   )
   public int videoDuration;
   @RpcFieldTag(
      id = 3
   )
   public String vTitle;
   @RpcFieldTag(
      id = 1
   )
   public String vid;
   @RpcFieldTag(
      id = 2
   )
   public String coverImage;
   @RpcFieldTag(
      id = 4
   )
   public String videoModel;
}
