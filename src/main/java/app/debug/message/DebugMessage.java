/*
 * Holds one immutable debug event: its kind, its text and the time it was received. The
 * constructor checks all three and rejects null. equals and hashCode are value-based over all
 * three fields, so two messages with the same kind, text and timestamp are interchangeable as map
 * keys or set entries. toString prints all three fields.
 */
package app.debug.message;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DebugMessage {
   @NotNull
   public final MessageType messageType;
   @NotNull
   public final String messageContent;
   @NotNull
   public final Date messageReceiverTime;

   /**
    * Each argument is null-checked before any assignment, so a null argument throws before the
    * fields are set.
    */
   public DebugMessage(@NotNull MessageType messageType, @NotNull String messageContent, @NotNull Date messageReceiverTime) {
      Intrinsics.checkParameterIsNotNull(messageType, "messageType");
      Intrinsics.checkParameterIsNotNull(messageContent, "messageContent");
      Intrinsics.checkParameterIsNotNull(messageReceiverTime, "messageReceiverTime");
      this.messageType = messageType;
      this.messageContent = messageContent;
      this.messageReceiverTime = messageReceiverTime;
   }

   @NotNull
   public final String getMessageContent() {
      return this.messageContent;
   }

   @NotNull
   public final Date getMessageReceiverTime() {
      return this.messageReceiverTime;
   }

   @NotNull
   public final MessageType getMessageType() {
      return this.messageType;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // A message is always equal to itself. Otherwise it can only equal another DebugMessage
      // whose three fields all match.
      if (this != other) {
         if (other instanceof DebugMessage) {
            DebugMessage message = (DebugMessage)other;
            // Date equality compares the exact millisecond instant, so two messages with the same
            // kind and text but different receive times are not equal.
            if (Intrinsics.areEqual(this.messageType, message.messageType) && Intrinsics.areEqual(this.messageContent, message.messageContent) && Intrinsics.areEqual(this.messageReceiverTime, message.messageReceiverTime)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      MessageType messageType = this.messageType;
      // Fields are folded in the order kind, content, time: (h(kind)*31 + h(content))*31 +
      // h(time). equals compares the same three fields, so the hash stays consistent with it.
      int result = (messageType != null ? messageType.hashCode() : 0) * 31;
      String messageContent = this.messageContent;
      result = (result + (messageContent != null ? messageContent.hashCode() : 0)) * 31;
      Date messageReceiverTime = this.messageReceiverTime;
      return result + (messageReceiverTime != null ? messageReceiverTime.hashCode() : 0);
   }

   @Override
   @NotNull
   public String toString() {
      return "DebugMessage(messageType=" + this.messageType + ", messageContent=" + this.messageContent + ", messageReceiverTime=" + this.messageReceiverTime + ")";
   }
}
