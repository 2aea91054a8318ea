/*
 * Builds a scheduled pool with three core threads named through NamedThreadFactory, for delayed or
 * periodic tasks; each invoke creates a new pool.
 */
package app.common;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.util.NamedThreadFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScheduledExecutorProvider extends Lambda<ScheduledExecutorService> implements Function0<ScheduledExecutorService> {
  public static final ScheduledExecutorProvider INSTANCE = new ScheduledExecutorProvider();
  
  @Override
  public final ScheduledExecutorService invoke() {
    return Executors.newScheduledThreadPool(3, new NamedThreadFactory("thread-scheduled", 0));
  }
  
  public ScheduledExecutorProvider() {
    super(0);
  }
}
