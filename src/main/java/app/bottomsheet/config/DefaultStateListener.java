/*
 * Provides one shared Function1 that does nothing, used as the default state listener. invoke
 * unboxes its argument as a Number, calls an empty handleState and returns Unit. A non-Number
 * argument throws ClassCastException.
 */
package app.bottomsheet.config;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class DefaultStateListener extends Lambda implements Function1 {
      public static final DefaultStateListener INSTANCE = new DefaultStateListener();
      @Override
      public Object invoke(Object o) {
          handleState(((Number) o).intValue());
          return Unit.INSTANCE;
      }
      public DefaultStateListener() {
          // Arity 1 tells the Kotlin Lambda base class that it takes one argument.
          super(1);
    }
    public final void handleState(int state) {
        // Default no-op
    }
}
