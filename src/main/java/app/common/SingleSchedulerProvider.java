/*
 * Wraps the pool from getSingleExecutor in an RxJava Scheduler, so Rx work placed on it runs
 * serially on that pool's one thread.
 */
package app.common;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SingleSchedulerProvider extends Lambda<Scheduler> implements Function0<Scheduler> {
  public static final SingleSchedulerProvider INSTANCE = new SingleSchedulerProvider();
  
  @Override
  @NotNull
  public final Scheduler invoke() {
    return Schedulers.from(AppExecutors.INSTANCE.getSingleExecutor());
  }
  
  public SingleSchedulerProvider() {
    super(0);
  }
}
