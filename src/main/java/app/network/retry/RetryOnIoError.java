/*
 * Turns the stream of errors from an RxJava Observable into a stream of retry signals. Only
 * IOExceptions are retried, each after a delay that grows with the attempt number, until
 * maxRetries is used up. The flatMap maps each error either to a timer Observable, whose emission
 * signals a retry, or to an error Observable that ends the stream with the original throwable.
 */
package app.network.retry;

import com.bytedance.common.utility.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class RetryOnIoError implements Function<Observable<Throwable>, ObservableSource<?>> {

    public int maxRetries = 0;

    /**
     * Counts the IOExceptions seen by this instance, and nothing here resets it. One instance
     * therefore shares its budget across every error stream it handles, and the count keeps rising
     * past maxRetries.
     */
    public int retryCount;

    public RetryOnIoError(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
        return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(final Throwable throwable) throws Exception {
                if (throwable instanceof IOException)
                {
                    // This is a pre-increment. With maxRetries 2, the first two IOExceptions give
                    // counts 1 and 2 and retry after 0 s and 1 s. The third gives 3 and falls
                    // through to the error.
                    if (++retryCount <= maxRetries)
                    {
                        // exponential backoff: 0s, 1s, 3s, 7s, ...
                        long delay = (long) Math.pow(2, retryCount - 1) - 1;
                        Logger.d("RetryWhenHandler", "api network error, it will retry " + retryCount);

                        return Observable.timer(delay, TimeUnit.SECONDS);
                    }
                }
                // Reached for non-IO errors, which never touch the count, and for IOExceptions
                // past the limit.
                return Observable.error(throwable);
            }
        });
    }
}
