/*
 * Publish-subscribe channel for ClassroomMessage values. Callbacks register under a string type,
 * unsubscribe takes only the callback, and release is a separate teardown call.
 */
package app.classroom.fsm;

import org.jetbrains.annotations.NotNull;

import app.channel.message.model.ClassroomMessage;

public interface ChatBus {
  void publish(@NotNull ClassroomMessage chatMessage);

  <T> void subscribe(@NotNull String type, @NotNull ValueCallback2<T> callback);

  <T> void unsubscribe(@NotNull ValueCallback2<T> callback);

  void release();
}
