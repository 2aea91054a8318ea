/*
 * Adapts a Kotlin function to Runnable so that MainThreadPoster can schedule it with postAtTime;
 * run discards the function's result.
 */
package app.util;

import kotlin.jvm.functions.Function0;

public final class PostAtTimeRunnable implements Runnable {
        public final Function0 runnable;

        public PostAtTimeRunnable(Function0 function0) {
            this.runnable = function0;
        }

        @Override
        public final void run() {
            this.runnable.invoke();
        }
    }
