/*
 * Turns the shared async pool from AppExecutors into a coroutine dispatcher, so coroutines
 * dispatched on it compete with async executor tasks for the same threads.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class AsyncDispatcherProvider extends Lambda<CoroutineDispatcher> implements Function0<CoroutineDispatcher> {
  public static final AsyncDispatcherProvider INSTANCE = new AsyncDispatcherProvider();
  
  @Override
  @NotNull
  public final CoroutineDispatcher invoke() {
    return ExecutorsKt.from(AppExecutors.INSTANCE.getAsyncExecutor());
  }
  
  public AsyncDispatcherProvider() {
    super(0);
  }
}
