/*
 * Wraps the shared background pool from AppExecutors in an RxJava Scheduler, so Rx work placed on
 * it shares threads with background executor tasks.
 */
package app.common;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackgroundSchedulerProvider extends Lambda<Scheduler> implements Function0<Scheduler> {
  public static final BackgroundSchedulerProvider INSTANCE = new BackgroundSchedulerProvider();
  
  @Override
  @NotNull
  public final Scheduler invoke() {
    return Schedulers.from(AppExecutors.INSTANCE.getBackgroundExecutor());
  }
  
  public BackgroundSchedulerProvider() {
    super(0);
  }
}
