/*
 * Checks the thread rule of AppExecutors.runOnMain and how BoundedThreadPoolExecutor handles a
 * full pool. The first test runs on the Robolectric main thread, so its task runs inline, while a
 * task sent from a worker thread waits until the main looper is idled. The second test blocks the
 * single thread of a one-thread pool and checks that a second task still runs.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppExecutorsTest {

    @Test
    public void runOnMainRunsAtOnceOnMainAndPostsFromOtherThreads() throws Exception {
        List<String> ran = new ArrayList<>();
        AppExecutors.INSTANCE.runOnMain(() -> ran.add("main"));
        assertEquals(List.of("main"), ran);

        Thread worker = new Thread(() -> AppExecutors.INSTANCE.runOnMain(() -> ran.add("worker")));
        worker.start();
        worker.join();
        // The worker has finished, yet its task has not run: it sits in the main queue until the
        // idle below.
        assertEquals(List.of("main"), ran);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("main", "worker"), ran);
    }

    @Test
    public void taskRejectedByFullPoolStillRuns() throws Exception {
        // One core and one maximum thread with a SynchronousQueue that holds nothing, so while the
        // first task blocks, the second cannot be queued and must still run within 5 s.
        BoundedThreadPoolExecutor pool = new BoundedThreadPoolExecutor(1, 1, 30L, TimeUnit.MILLISECONDS,
                new SynchronousQueue<>(), Executors.defaultThreadFactory());
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch second = new CountDownLatch(1);
        pool.execute(() -> {
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
        });
        pool.execute(second::countDown);
        assertTrue(second.await(5, TimeUnit.SECONDS));
        // The first task is released only after the second has run, so the pool stays full for the
        // whole check.
        release.countDown();
        // Core threads may time out, here after the 30 ms keep-alive.
        assertTrue(pool.allowsCoreThreadTimeOut());
        pool.shutdown();
    }
}
