/*
 * Lazy initializer for the task runner of the web resource cache. Each invoke builds a new
 * SyncTaskRunner, so downloads and cleanups share one runner only because WebResourceCache's Lazy
 * holder calls it once.
 */
package app.cocos.report;

import org.jetbrains.annotations.NotNull;

import app.sync.SyncTaskRunner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RxTaskRunnerFactory extends Lambda<SyncTaskRunner> implements Function0<SyncTaskRunner> {
   public static final RxTaskRunnerFactory INSTANCE = new RxTaskRunnerFactory();

   public RxTaskRunnerFactory() {
      super(0);
   }

   @Override
   @NotNull
   public final SyncTaskRunner invoke() {
      return new SyncTaskRunner();
   }
}
