/*
 * Main-thread delivery for a disk-cache hit: passes the bitmap that LoadTask wrote into the shared
 * ref to onSuccess, if a callback exists.
 */
package app.image.cache;

public final class CallbackRunnable implements Runnable {
    @Override
    public final void run() {
        if (loadTask.callback != null) {
            loadTask.callback.onSuccess(loadTask.ref.element);
        }
    }

    public CallbackRunnable(LoadTask loadTask) {
        this.loadTask = loadTask;
    }

    public final LoadTask loadTask;
}
