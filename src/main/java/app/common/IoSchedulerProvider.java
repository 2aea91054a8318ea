/*
 * Wraps the shared io pool in an RxJava Scheduler, so Rx work put on it runs on the same threads
 * as getIoExecutor tasks.
 */
package app.common;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IoSchedulerProvider extends Lambda<Scheduler> implements Function0<Scheduler> {
  public static final IoSchedulerProvider INSTANCE = new IoSchedulerProvider();
  
  @Override
  @NotNull
  public final Scheduler invoke() {
    return Schedulers.from(AppExecutors.INSTANCE.getIoExecutor());
  }
  
  public IoSchedulerProvider() {
    super(0);
  }
}
