/*
 * Flowable counterpart of the IOException retry policy: each upstream error maps either to a delay
 * Publisher that signals a retry or to an error Publisher that ends the stream. Both are built as
 * Observables and converted with toFlowable.
 */
package app.network.retry;

import com.bytedance.common.utility.Logger;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 重试策略：对网络IO异常按指数退避重试，最多重试 maxRetries 次
 */
public class RetryWithBackoff implements Function<Flowable<Throwable>, Publisher<?>> {

    public static final String TAG = "b";

    public int maxRetries = 0;

    /**
     * Shared by every error this instance handles, and nothing here resets it, so the retry budget
     * is per instance rather than per subscription.
     */
    public int retryCount;

    public RetryWithBackoff(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> upstream) throws Exception {
        return upstream.flatMap(new Function<Throwable, Publisher<?>>() {
            @Override
            public Publisher<?> apply(final Throwable throwable) throws Exception {
                if (throwable instanceof IOException) {
                    // Example: maxRetries 3 allows counts 1 to 3, with delays of 0, 1 and 3
                    // seconds. A fourth IOException is passed on as an error.
                    if (++retryCount <= maxRetries) {
                        // exponential backoff: 0s, 1s, 3s, 7s, ...
                        long delay = (long) Math.pow(2, retryCount - 1) - 1;
                        Logger.d(TAG, "api network error, it will retry " + retryCount + "," + delay);

                        // The timer emits a single value, so the LATEST strategy never has more
                        // than one item to hold and does not change the retry timing.
                        return Observable.timer(delay, TimeUnit.SECONDS).toFlowable(BackpressureStrategy.LATEST);
                    }
                }

                // Also used for non-IO errors, so they are never retried and never consume the
                // count.
                return Observable.error(throwable).toFlowable(BackpressureStrategy.LATEST);
            }
        });
    }
}
