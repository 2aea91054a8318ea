/*
 * Body of an inbox message with three reference slots, any of which may be null: video feedback at
 * tag 1, app feedback at tag 2 and a notification at tag 3.
 */
package com.welsato.h_in.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$Notification;

import java.io.Serializable;

@RpcKeep
public final class PB_H_In_Message$HInMessageBody implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 2
   )
   public PB_H_In_Message$HInAppFeedBack appFeedBack;
   /**
    * This notification type comes from the separate inbox_message proto package rather than this
    * one.
    */
   @RpcFieldTag(
      id = 3
   )
   public PB_InboxMessage$Notification notification;
   @RpcFieldTag(
      id = 1
   )
   public PB_H_In_Message$HInVideoFeedBack videoFeedBack;
}
