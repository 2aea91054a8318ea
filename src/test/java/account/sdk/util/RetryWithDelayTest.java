/*
 * Runs RetryWithDelay on a virtual clock. A source that always fails is retried once after each
 * configured delay. When the delays run out, the original error reaches the subscriber.
 */
package account.sdk.util;

import static org.junit.Assert.assertEquals;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RetryWithDelayTest {

    @After
    public void resetSchedulers() {
        // Removes the scheduler override, so later tests get real computation schedulers again.
        RxJavaPlugins.reset();
    }

    @Test
    public void retriesAfterEachConfiguredDelayThenPassesTheErrorOn() {
        TestScheduler clock = new TestScheduler();
        // Any request for the computation scheduler now returns the test clock, so time moves only
        // when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        AtomicInteger attempts = new AtomicInteger();
        IOException failure = new IOException("offline");

        // defer runs once per subscription, so attempts counts the first try plus each retry.
        TestObserver<Object> observer = Observable.defer(() -> {
            attempts.incrementAndGet();
            return Observable.error(failure);
        }).retryWhen(new RetryWithDelay(new int[]{1, 2})).test();

        // The delays {1, 2} are seconds: nothing has happened at 999 ms, and the retry comes at
        // 1000 ms.
        assertEquals(1, attempts.get());
        clock.advanceTimeBy(999, TimeUnit.MILLISECONDS);
        assertEquals(1, attempts.get());
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertEquals(2, attempts.get());
        observer.assertNoErrors();
        // After the second delay of 2 s, the third attempt fails; with no delays left, the error
        // is passed on.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        assertEquals(3, attempts.get());
        observer.assertError(failure);
    }
}
