/*
 * Builds the one-thread pool behind AppExecutors.getSingleExecutor, so submitted tasks run
 * strictly one after another in submission order.
 */
package app.common;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import app.util.NamedThreadFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SingleExecutorProvider extends Lambda<ThreadPoolExecutor> implements Function0<ThreadPoolExecutor> {
  public static final SingleExecutorProvider INSTANCE = new SingleExecutorProvider();
  
  @Override
  @NotNull
  public final ThreadPoolExecutor invoke() {
    // A plain ThreadPoolExecutor, so the thread never times out and a refused task throws
    // RejectedExecutionException through the JDK default handler.
    return new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, 
        new LinkedBlockingQueue<>(), 
        new NamedThreadFactory("thread-single", 0));
  }
  
  public SingleExecutorProvider() {
    super(0);
  }
}
