/*
 * Runnable wrapper that invokes a Kotlin function when run, used by MainThreadPoster.post; the
 * result is discarded.
 */
package app.util;

import kotlin.jvm.functions.Function0;

public final class PostRunnable implements Runnable {
    public final Function0 runnable;

    public PostRunnable(Function0 runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.invoke();
    }
}
