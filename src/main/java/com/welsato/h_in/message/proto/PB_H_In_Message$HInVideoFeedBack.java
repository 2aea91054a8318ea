/*
 * Nested video feedback message holding feedback text, subtitle and time, then reply text,
 * subtitle and time, plus a title.
 */
package com.welsato.h_in.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_H_In_Message$HInVideoFeedBack implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String feedBackContent;
   @RpcFieldTag(
      id = 2
   )
   public long feedBackCreateTime;
   /**
    * Subtitles take tags 6 and 7 after the title at 5, so any added field must pick an unused tag
    * number rather than follow declaration order.
    */
   @RpcFieldTag(
      id = 6
   )
   public String feedBackSubtitle;
   @RpcFieldTag(
      id = 3
   )
   public String replyContent;
   @RpcFieldTag(
      id = 4
   )
   public long replyCreateTime;
   @RpcFieldTag(
      id = 7
   )
   public String replySubtitle;
   @RpcFieldTag(
      id = 5
   )
   public String title;
}
