/*
 * Holds an error callback and its throwable so that InitDataAsyncRunnable can invoke the callback
 * later on the main thread.
 */
package app.user;

import kotlin.jvm.functions.Function1;

public final class InvokeErrorRunnable implements Runnable {

    public final Function1 callback;
    public final Throwable error;

    @Override
    public final void run() {
        callback.invoke(error);
    }

    public InvokeErrorRunnable(Function1 callback, Throwable error) {
        this.callback = callback;
        this.error = error;
    }
}
