/*
 * Holds the app's shared thread pools, RxJava schedulers and Handler as lazily built singletons
 * reached through AppExecutors.INSTANCE. The static block only wraps each provider in a Kotlin
 * lazy, so no pool exists until its getter is first called, and every later call returns that same
 * object. The io, network and async scheduler providers call back into the matching executor
 * getters, so each of those schedulers runs on the same pool as its executor. The executor
 * providers derive their pool sizes from maxPoolSize.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;

import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.ranges.RangesKt;

public final class AppExecutors {
  @NotNull
  public static final AppExecutors INSTANCE = new AppExecutors();
  /**
   * Processor count is read once at class load, so later changes in available processors are not
   * seen.
   */
  public static final int cpuCount;
  public static final int maxPoolSize;
  @NotNull
  public static final Lazy mainHandler$delegate;
  @NotNull
  public static final Lazy ioExecutor$delegate;
  @NotNull
  public static final Lazy ioScheduler$delegate;
  @NotNull
  public static final Lazy networkExecutor$delegate;
  @NotNull
  public static final Lazy networkScheduler$delegate;
  @NotNull
  public static final Lazy asyncExecutor$delegate;
  @NotNull
  public static final Lazy asyncScheduler$delegate;
  @NotNull
  public static final Lazy backgroundExecutor$delegate;
  @NotNull
  public static final Lazy singleExecutor$delegate;
  @NotNull
  public static final Lazy singleScheduler$delegate;
  @NotNull
  public static final Lazy inflateExecutor$delegate;
  
  /**
   * Static route the providers use to read maxPoolSize; the parameter is ignored.
   */
  public static final int getMaxPoolSize(AppExecutors executors) {
    return maxPoolSize;
  }
  
  /**
   * A thread without a Looper gets null from myLooper, so it counts as off the main thread.
   */
  public final boolean isMainThread() {
    return Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
  }
  
  /**
   * On the main thread the runnable has finished before this returns; elsewhere it is posted to
   * getMainHandler and runs later, so callers cannot rely on it having run yet.
   */
  public final void runOnMain(@NotNull Runnable runnable) {
    if (this.isMainThread()) {
      runnable.run();
    } else {
      this.getMainHandler().post(runnable);
    }
  }
  
  static {
    cpuCount = Runtime.getRuntime().availableProcessors();
    // Takes the larger of cpuCount and 8: four processors give 8 and twelve give 12, so every pool
    // sized from it assumes at least 8.
    maxPoolSize = RangesKt.coerceAtLeast(cpuCount, 8);
    // Creating a lazy only stores its provider; invoke runs on the first getValue, so class load
    // starts no threads.
    mainHandler$delegate = LazyKt.lazy(MainHandlerProvider.INSTANCE);
    LazyKt.lazy(IoDispatcherProvider.INSTANCE);
    ioExecutor$delegate = LazyKt.lazy(IoExecutorProvider.INSTANCE);
    ioScheduler$delegate = LazyKt.lazy(IoSchedulerProvider.INSTANCE);
    networkExecutor$delegate = LazyKt.lazy(NetworkExecutorProvider.INSTANCE);
    networkScheduler$delegate = LazyKt.lazy(NetworkSchedulerProvider.INSTANCE);
    LazyKt.lazy(AsyncDispatcherProvider.INSTANCE);
    asyncExecutor$delegate = LazyKt.lazy(AsyncExecutorProvider.INSTANCE);
    asyncScheduler$delegate = LazyKt.lazy(AsyncSchedulerProvider.INSTANCE);
    LazyKt.lazy(BackgroundDispatcherProvider.INSTANCE);
    backgroundExecutor$delegate = LazyKt.lazy(BackgroundExecutorProvider.INSTANCE);
    LazyKt.lazy(BackgroundSchedulerProvider.INSTANCE);
    LazyKt.lazy(SingleDispatcherProvider.INSTANCE);
    singleExecutor$delegate = LazyKt.lazy(SingleExecutorProvider.INSTANCE);
    LazyKt.lazy(SingleSchedulerProvider.INSTANCE);
    LazyKt.lazy(ScheduledExecutorProvider.INSTANCE);
    // getSingleScheduler comes from SingleScheduledSchedulerProvider's own one-thread scheduled
    // pool, not from singleExecutor, so the two never share a thread.
    singleScheduler$delegate = LazyKt.lazy(SingleScheduledSchedulerProvider.INSTANCE);
    inflateExecutor$delegate = LazyKt.lazy(InflateExecutorProvider.INSTANCE);
  }
  
  @NotNull
  public final Handler getMainHandler() {
    // Every getter follows this pattern of unwrapping the lazy and casting. The default lazy is
    // synchronized, so the first call on any thread builds the object while concurrent first
    // callers wait, and later calls get the same instance.
    Lazy delegate = mainHandler$delegate;
    return (Handler)delegate.getValue();
  }
  
  @NotNull
  public final ThreadPoolExecutor getIoExecutor() {
    Lazy delegate = ioExecutor$delegate;
    return (ThreadPoolExecutor)delegate.getValue();
  }
  
  @NotNull
  public final Scheduler getIoScheduler() {
    Lazy delegate = ioScheduler$delegate;
    return (Scheduler)delegate.getValue();
  }
  
  @NotNull
  public final ThreadPoolExecutor getNetworkExecutor() {
    Lazy delegate = networkExecutor$delegate;
    return (ThreadPoolExecutor)delegate.getValue();
  }
  
  @NotNull
  public final Scheduler getNetworkScheduler() {
    Lazy delegate = networkScheduler$delegate;
    return (Scheduler)delegate.getValue();
  }
  
  @NotNull
  public final ThreadPoolExecutor getAsyncExecutor() {
    Lazy delegate = asyncExecutor$delegate;
    return (ThreadPoolExecutor)delegate.getValue();
  }
  
  @NotNull
  public final Scheduler getAsyncScheduler() {
    Lazy delegate = asyncScheduler$delegate;
    return (Scheduler)delegate.getValue();
  }
  
  @NotNull
  public final ThreadPoolExecutor getBackgroundExecutor() {
    Lazy delegate = backgroundExecutor$delegate;
    return (ThreadPoolExecutor)delegate.getValue();
  }
  
  @NotNull
  public final ThreadPoolExecutor getSingleExecutor() {
    Lazy delegate = singleExecutor$delegate;
    return (ThreadPoolExecutor)delegate.getValue();
  }
  
  @NotNull
  public final Scheduler getSingleScheduler() {
    Lazy delegate = singleScheduler$delegate;
    return (Scheduler)delegate.getValue();
  }
  
  @NotNull
  public final ThreadPoolExecutor getInflateExecutor() {
    Lazy delegate = inflateExecutor$delegate;
    return (ThreadPoolExecutor)delegate.getValue();
  }
}
