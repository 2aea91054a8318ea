/*
 * Exposes the one-thread single pool as a coroutine dispatcher, so coroutines dispatched on it run
 * one at a time on that thread.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class SingleDispatcherProvider extends Lambda<CoroutineDispatcher> implements Function0<CoroutineDispatcher> {
  public static final SingleDispatcherProvider INSTANCE = new SingleDispatcherProvider();
  
  @Override
  @NotNull
  public final CoroutineDispatcher invoke() {
    return ExecutorsKt.from(AppExecutors.INSTANCE.getSingleExecutor());
  }
  
  public SingleDispatcherProvider() {
    super(0);
  }
}
