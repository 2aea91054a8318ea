/*
 * Delegates run() to the runnable given at construction. ExecutorThreadFactory wraps every
 * runnable in one before handing it to a new Thread.
 */
package app.thread;

public final class WrappedRunnable implements Runnable {

    @Override
    public final void run() {
        this.runnable.run();
    }

    public WrappedRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    public final Runnable runnable;
}
