/*
 * Turns a ClassroomMessage into a value of type T, and by default also supplies a coroutine scope
 * through the static DefaultImpls helpers.
 */
package app.classroom.fsm;

import org.jetbrains.annotations.NotNull;

import app.channel.message.model.ClassroomMessage;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public interface ChatTransformer<T> {
  T transform(@NotNull ClassroomMessage chatMessage);

  @NotNull
  default CoroutineScope scope() {
    // Delegates to DefaultImpls so the default can also be reached as a static call; each call
    // builds a new scope object rather than reusing one.
    return DefaultImpls.scope(this);
  }

  public final static class DefaultImpls {

    @NotNull
    public static <T> CoroutineScope scope(ChatTransformer<T> $receiver) {
      return mainScope($receiver);
    }

    /**
     * Ignores the receiver: a scope on Dispatchers.getDefault() for any transformer, where its decoding runs.
     */
    @NotNull
    public static <T> CoroutineScope mainScope(ChatTransformer<T> $receiver) {
      return CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    }
  }
}
