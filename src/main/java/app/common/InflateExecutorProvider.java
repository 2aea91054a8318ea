/*
 * Builds the one-thread pool behind AppExecutors.getInflateExecutor, so queued tasks run one at a
 * time in submission order.
 */
package app.common;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import app.util.NamedThreadFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InflateExecutorProvider extends Lambda<ThreadPoolExecutor> implements Function0<ThreadPoolExecutor> {
  public static final InflateExecutorProvider INSTANCE = new InflateExecutorProvider();
  
  @Override
  @NotNull
  public final ThreadPoolExecutor invoke() {
    // A plain ThreadPoolExecutor, not BoundedThreadPoolExecutor, so its thread never times out and
    // a refused task gets the JDK default AbortPolicy, which throws RejectedExecutionException.
    return new ThreadPoolExecutor(1, 1, 0L, 
      TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(),
      new NamedThreadFactory("async-inflate-thread", 0));
  }
  
  public InflateExecutorProvider() {
    super(0);
  }
}
