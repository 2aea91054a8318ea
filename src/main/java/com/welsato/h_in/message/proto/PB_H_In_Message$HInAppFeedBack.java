/*
 * Nested feedback message inside an inbox body: a title, reply text and reply creation time held
 * as a long.
 */
package com.welsato.h_in.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_H_In_Message$HInAppFeedBack implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Tags run title 1, reply content 2, time 3, not the declaration order here.
    */
   @RpcFieldTag(
      id = 2
   )
   public String replyContent;
   @RpcFieldTag(
      id = 3
   )
   public long replyCreateTime;
   @RpcFieldTag(
      id = 1
   )
   public String title;
}
