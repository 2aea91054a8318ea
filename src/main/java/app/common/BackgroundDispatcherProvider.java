/*
 * Exposes the shared background pool as a coroutine dispatcher; it fetches the pool through
 * AppExecutors, so coroutines and plain background tasks share threads.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class BackgroundDispatcherProvider extends Lambda<CoroutineDispatcher> implements Function0<CoroutineDispatcher> {
  public static final BackgroundDispatcherProvider INSTANCE = new BackgroundDispatcherProvider();
  
  @Override
  @NotNull
  public final CoroutineDispatcher invoke() {
    return ExecutorsKt.from(AppExecutors.INSTANCE.getBackgroundExecutor());
  }
  
  public BackgroundDispatcherProvider() {
    super(0);
  }
}
