/*
 * Base for cancellable handles: cancel runs once, lets the subclass release its resource in
 * onCancel, then cancels and drops the upstream task, so linked handles cancel together.
 */
package app.disposable;

import androidx.annotation.CallSuper;

import app.task.CancellableTask;

import org.jetbrains.annotations.Nullable;

public abstract class BaseDisposable<Subclass> implements CancellableTask {

    public volatile boolean cancelled;
    public CancellableTask upstream;

    @CallSuper
    @Override
    public synchronized void cancel() {
        if (cancelled) {
            return;
        }
        // Set before onCancel, so a repeat call returns early even if cleanup throws.
        cancelled = true;
        onCancel();
        if (upstream != null) {
            upstream.cancel();
            upstream = null;
        }

    }

    public boolean isCancelled() {
        return cancelled;
    }

    public final Subclass setUpstream(@Nullable CancellableTask upstream) {
        this.upstream = upstream;
        return (Subclass) this;
    }

    public abstract void onCancel();
}
