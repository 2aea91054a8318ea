/*
 * Adapts a Kotlin Function0 to a Runnable, so the function is invoked once each time run is
 * called.
 */
package online.drariza.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InvokeRunnable implements Runnable {
   public final Function0 action;

   public InvokeRunnable(Function0 action) {
      this.action = action;
   }

   @Override
   public final void run() {
      // The result is discarded, but a null result fails this check and throws.
      Intrinsics.checkNotNullExpressionValue(this.action.invoke(), "invoke(...)");
   }
}
