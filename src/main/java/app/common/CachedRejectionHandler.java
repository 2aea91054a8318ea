/*
 * Rejection policy for BoundedThreadPoolExecutor that hands a refused task elsewhere instead of
 * throwing RejectedExecutionException.
 */
package app.common;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class CachedRejectionHandler implements RejectedExecutionHandler {
  public static final CachedRejectionHandler INSTANCE = new CachedRejectionHandler();
  /**
   * Each call builds a new cached pool, and the executor argument is not read.
   */
  @Override
  public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
    // Rejected tasks still run, on a separate cached pool
    Executors.newCachedThreadPool().execute(r);
  }
}
