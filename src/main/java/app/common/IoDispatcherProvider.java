/*
 * Exposes the shared io pool as a coroutine dispatcher; the pool comes from AppExecutors, so
 * coroutines and io executor tasks share threads.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class IoDispatcherProvider extends Lambda<CoroutineDispatcher> implements Function0<CoroutineDispatcher> {
  public static final IoDispatcherProvider INSTANCE = new IoDispatcherProvider();
  
  @Override
  @NotNull
  public final CoroutineDispatcher invoke() {
    return ExecutorsKt.from(AppExecutors.INSTANCE.getIoExecutor());
  }
  
  public IoDispatcherProvider() {
    super(0);
  }
}
