/*
 * On lifecycle finish, cancels the fetch task with interruption and calls onCancel only if the
 * cancellation succeeded, so a completed or already cancelled task produces no cancel callback.
 */
package app.image.network;

import courseware.image.monitor.ProducerLifecycle;

import java.util.concurrent.Future;

public final class FutureCancellable implements ProducerLifecycle {
    public final FetchCallback callback;
    public final Future<?> future;

    public FutureCancellable(Future<?> future, FetchCallback fetchCallback) {
        this.future = future;
        this.callback = fetchCallback;
    }

    @Override
    public void onFinish() {
        if (this.future.cancel(true)) {
            this.callback.onCancel();
        }
    }
}
