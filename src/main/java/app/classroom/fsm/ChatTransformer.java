package app.classroom.fsm;

import org.jetbrains.annotations.NotNull;

import app.channel.message.model.ClassroomMessage;

import q.b.e1;
import kotlinx.coroutines.CoroutineScope;

public interface ChatTransformer<T> {
  T transform(@NotNull ClassroomMessage chatMessage);

  @NotNull
  CoroutineScope scope();

  public final static class Scopes {

    /**
     * Ignores the receiver and returns e1.a() for any transformer.
     */
    @NotNull
    public static <T> CoroutineScope mainScope(ChatTransformer<T> $receiver) {
      return e1.a();
    }
  }
}
