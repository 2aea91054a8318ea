package app.user;

import p.h0.c.l_2;

/**
 * Carries the error callback and its throwable to AppExecutors.runOnMain.
 */
public final class InvokeErrorRunnable implements Runnable {

    public final l_2 callback;
    public final Throwable error;

    @Override
    public final void run() {
        callback.invoke(error);
    }

    public InvokeErrorRunnable(l_2 callback, Throwable error) {
        this.callback = callback;
        this.error = error;
    }
}
