/*
 * Builds the scheduler behind AppExecutors.getSingleScheduler from its own one-thread scheduled
 * pool, separate from getSingleExecutor.
 */
package app.common;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.NamedThreadFactory;

public final class SingleScheduledSchedulerProvider extends Lambda<Scheduler> implements Function0<Scheduler> {
  public static final SingleScheduledSchedulerProvider INSTANCE = new SingleScheduledSchedulerProvider();
  
  @Override
  @NotNull
  public final Scheduler invoke() {
    // Each invoke creates a new scheduled pool, so AppExecutors' lazy is what makes it shared.
    // Delayed Rx work runs on that one thread.
    return Schedulers.from(Executors.newScheduledThreadPool(1, 
      new NamedThreadFactory("thread-single-scheduled", 0)));
  }
  
  public SingleScheduledSchedulerProvider() {
    super(0);
  }
}
