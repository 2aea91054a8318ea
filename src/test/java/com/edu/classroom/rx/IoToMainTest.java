/*
 * Checks that RxUtils.ioToMain runs a Single's work away from the main thread and delivers its
 * value on the main looper's thread, with subscribeInto wiring the success and error callbacks.
 * The callable and the success callback record their threads in atomic references, because they
 * are written on other threads and read back by the test thread.
 */
package com.edu.classroom.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class IoToMainTest {

    @Test
    public void workRunsOffMainAndResultArrivesOnMain() throws Exception {
        // Robolectric's main looper thread is what both recorded threads are compared against.
        Thread main = Looper.getMainLooper().getThread();
        AtomicReference<Thread> workThread = new AtomicReference<>();
        AtomicReference<Thread> resultThread = new AtomicReference<>();
        AtomicReference<Integer> result = new AtomicReference<>();

        Single<Integer> work = Single.fromCallable(() -> {
            workThread.set(Thread.currentThread());
            return 42;
        });
        RxUtils.subscribeInto(RxUtils.ioToMain(work), new CompositeDisposable(), value -> {
            resultThread.set(Thread.currentThread());
            result.set(value);
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE);

        // Polls for up to 5000 ms. Each pass sleeps 10 ms so the background work can finish, then
        // idles the main looper so the queued result callback runs; without idling, the result
        // would stay queued and never be recorded.
        long deadline = System.currentTimeMillis() + 5000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Integer.valueOf(42), result.get());
        assertNotNull(workThread.get());
        assertNotEquals(main, workThread.get());
        assertEquals(main, resultThread.get());
    }
}
