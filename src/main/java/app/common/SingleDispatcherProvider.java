package app.common;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import q.b.q1;
import q.b.t1;

public final class SingleDispatcherProvider extends Lambda<q1> implements Function0<q1> {
  public static final SingleDispatcherProvider INSTANCE = new SingleDispatcherProvider();
  
  @Override
  @NotNull
  public final q1 invoke() {
    // Passes the shared single pool, which is built here if not yet built, to t1.a.
    return t1.a(AppExecutors.INSTANCE.getSingleExecutor());
  }
  
  public SingleDispatcherProvider() {
    super(0);
  }
}
