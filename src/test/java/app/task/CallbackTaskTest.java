/*
 * Drives a CallbackTask that either succeeds or fails, and records each callback its listener
 * gets, in order. The run helper builds the task over a Recorder and subscribes with a
 * TestObserver while the io scheduler is swapped for the trampoline. It waits for the Single to
 * end, then idles the main looper so the posted listener calls run before the list is read.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.SingleEmitter;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A task's listener hears start, then the result or the error, then finish, on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class CallbackTaskTest {

    /**
     * Turns each callback into a string so a test can check the whole order with one list
     * comparison; the error entry carries the exception message.
     */
    private static final class Recorder extends EmptyCallback<String> {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onStart() {
            calls.add("start");
        }

        @Override
        public void onSuccess(String result) {
            calls.add("success " + result);
        }

        @Override
        public void onError(Throwable e) {
            calls.add("error " + e.getMessage());
        }

        @Override
        public void onFinish() {
            calls.add("finish");
        }
    }

    /**
     * The fail flag picks the emitter path: true emits an IOException with the message disk full,
     * and false emits the value done.
     */
    private static List<String> run(boolean fail) throws InterruptedException {
        Recorder recorder = new Recorder();
        CallbackTask<String> task = new CallbackTask<String>(recorder) {
            @Override
            public void execute(SingleEmitter<String> emitter) {
                if (fail) {
                    emitter.onError(new IOException("disk full"));
                } else {
                    emitter.onSuccess("done");
                }
            }
        };
        // The io work runs on the calling thread, so doFinally's message is sent before the looper idles.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestObserver<String> observer = task.test();
        // The scheduler swap only has to last for the subscribe call, and resetting the plugins
        // right after keeps it from reaching other tests.
        RxJavaPlugins.reset();
        observer.await(5, TimeUnit.SECONDS);
        // Idling the main looper runs the listener calls posted there; without it the recorded
        // list could miss entries.
        shadowOf(Looper.getMainLooper()).idle();
        return recorder.calls;
    }

    @Test
    public void listenerHearsResultBetweenStartAndFinish() throws InterruptedException {
        assertEquals(Arrays.asList("start", "success done", "finish"), run(false));
    }

    @Test
    public void listenerHearsError() throws InterruptedException {
        assertEquals(Arrays.asList("start", "error disk full", "finish"), run(true));
    }
}
