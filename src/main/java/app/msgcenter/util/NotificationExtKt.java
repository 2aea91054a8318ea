/*
 * Converts a notification's send time from seconds to milliseconds through a static helper.
 */
package app.msgcenter.util;

import com.welsato.h.inbox_message.proto.PB_InboxMessage$Notification;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationExtKt{
public static final long msgSendMillisTime(@NotNull PB_InboxMessage$Notification notification) {
      Intrinsics.checkParameterIsNotNull(notification, "$this$msgSendMillisTime");
      // The 1000L multiplier forces long arithmetic, so a send time of 12 becomes 12000.
      return notification.msgSendTime * 1000L;
   }
}
