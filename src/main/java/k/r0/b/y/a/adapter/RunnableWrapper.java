/*
 * Runs a possibly null Runnable, doing nothing when it is null.
 */
package k.r0.b.y.a.adapter;

public final class RunnableWrapper implements Runnable {

    public final Runnable runnable;

    public RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        if (runnable != null) {
            runnable.run();
        }
    }

}
