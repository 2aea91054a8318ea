/*
 * Wraps a no-argument Kotlin function so it fits where a Unit-returning function is expected.
 * invoke runs the wrapped function, drops its result and returns Unit; MainThreadPoster uses it in
 * postWithToken.
 */
package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DelayedInvoker extends Lambda implements Function0 {
        public final Function0 runnable;

        public DelayedInvoker(Function0 function0) {
            super(0);
            this.runnable = function0;
        }

        @Override
        public Object invoke() {
            invokeRunnable();
            return Unit.INSTANCE;
        }

        public final void invokeRunnable() {
            runnable.invoke();
        }
    }
