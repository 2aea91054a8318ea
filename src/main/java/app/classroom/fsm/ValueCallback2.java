/*
 * Single-method callback that receives a value of type T, which may be null.
 */
package app.classroom.fsm;

import org.jetbrains.annotations.Nullable;

public interface ValueCallback2<T> {
  void accept(@Nullable T result);
}
