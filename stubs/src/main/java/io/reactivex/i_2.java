package io.reactivex;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Stands in for a shrunk name of RxJava 2's Flowable as the doodle's cursor and trace players call
 * it: b(period, unit) is interval, c(delay, unit) is timer, b(scheduler) subscribeOn, a(scheduler)
 * observeOn and a(consumer) subscribe. Each call hands on to the real Flowable.
 */
public final class i_2<T> {
    private final Flowable<T> flowable;

    private i_2(Flowable<T> flowable) {
        this.flowable = flowable;
    }

    public static i_2<Long> b(long period, TimeUnit unit) {
        return new i_2<>(Flowable.interval(period, unit));
    }

    public static i_2<Long> c(long delay, TimeUnit unit) {
        return new i_2<>(Flowable.timer(delay, unit));
    }

    public i_2<T> b(Scheduler scheduler) {
        return new i_2<>(flowable.subscribeOn(scheduler));
    }

    public i_2<T> a(Scheduler scheduler) {
        return new i_2<>(flowable.observeOn(scheduler));
    }

    public Disposable a(Consumer<? super T> onNext) {
        return flowable.subscribe(onNext);
    }
}
