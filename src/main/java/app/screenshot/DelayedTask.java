/*
 * Runs a callback on the Android main thread after a fixed number of seconds, keeping at most one
 * run pending per instance. The Builder fixes the delay, which is 3 seconds unless setDelay is
 * called. The constructor turns that delay into a one-shot timer Observable. schedule restarts the
 * countdown and drops any run still pending, while cancel drops the pending run without running
 * it.
 */
package app.screenshot;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 简易计划任务封装
 */
public final class DelayedTask {
    public long delaySeconds;

    public final Observable<Long> timer;

    public Disposable timerSubscription;

    public DelayedTask(Builder builder) {
        // The delay is read only here; changing delaySeconds later does not alter the timer
        // already built.
        this.delaySeconds = builder.getDelay();
        Observable<Long> timerObservable = Observable.timer(this.delaySeconds, TimeUnit.SECONDS);
        Intrinsics.checkNotNullExpressionValue(timerObservable, "Observable.timer(delayTime, TimeUnit.SECONDS)");
        this.timer = timerObservable;
    }

    public final void schedule(@NotNull final Function0<Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // Because the earlier subscription is disposed first, calling schedule twice within the
        // delay runs only the second callback, timed from the second call.
        Disposable lastSubscription = this.timerSubscription;
        if (lastSubscription != null && !lastSubscription.isDisposed()) {
            lastSubscription.dispose();
        }

        // Each subscribe starts a fresh countdown from the same timer; the single tick value is
        // ignored.
        this.timerSubscription = this
                .timer
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public final void accept(Long tick) {
                        callback.invoke();
                    }
                });
    }

    public final void cancel() {
        if (this.timerSubscription != null) {
            Disposable lastSubscription = this.timerSubscription;
            if (lastSubscription != null && !lastSubscription.isDisposed()) {
                lastSubscription.dispose();
            }

            // Cleared so that a later cancel or schedule finds nothing to dispose.
            this.timerSubscription = null;
        }
    }

    public static final class Builder {
        public long delay = 3L;

        public final long getDelay() {
            return this.delay;
        }

        @NotNull
        public final DelayedTask.Builder setDelay(long time) {
            this.delay = time;
            return this;
        }

        @NotNull
        public final DelayedTask build() {
            return new DelayedTask(this);
        }
    }
}
