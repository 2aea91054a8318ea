/*
 * Handler with the shape RxJava 2 expects for retryWhen. Each error is mapped to a timer using the
 * next delay in the array, and when the timer fires the source is resubscribed. Once the delays
 * are used up, the error is passed downstream. For example, delays {1, 2} wait 1 s, then 2 s, then
 * emit the third error. An empty array passes the first error through.
 */
package account.sdk.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 基于rxjava2操作符的重试机制
 */
public final class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<Object>> {

    // index into timeDelaysInSeconds, -1 before the first retry
    public int retryCount;

    public int[] timeDelaysInSeconds;

    public RetryWithDelay(@NotNull int[] timeDelayInSeconds) {
        retryCount = -1;
        timeDelaysInSeconds = timeDelayInSeconds;
    }

    @NotNull
    @Override
    public Observable<Object> apply(@NotNull Observable<Throwable> throwableObservable) {
        return ((Observable) throwableObservable).flatMap(new Function<Throwable, Observable>() {
            @Override
            public Observable apply(@Nullable Throwable e) {
                // The counter lives on the instance and is never reset, so its delays are consumed
                // across every sequence that uses this object.
                retryCount++;
                int index = retryCount;
                int[] delays = timeDelaysInSeconds;
                // wait for the next configured delay, or pass the error on once all delays are used
                return index < delays.length ? Observable.timer(delays[index], TimeUnit.SECONDS) : Observable.error(e);
            }
        });
    }
}
