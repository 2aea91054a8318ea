/*
 * Checks that a PelsaNixProcessor started with init4 before any preview frame has arrived still
 * calls detect on its service once a frame comes in. The camera and listener are idle proxies. The
 * service is a proxy that counts a latch down on detect. The test then steps Robolectric's main
 * looper in 20 ms slices until the latch opens or 100 rounds pass, stops the processor and asserts
 * that the latch reached zero.
 */
package bralarix.finger.detect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bralarix.BralaRixConfig;
import app.bralarix.capture.Camera2;
import app.bralarix.capture.PreviewFrame;
import app.camera.camera2.PreviewSize;

@RunWith(RobolectricTestRunner.class)
public class PelsaNixProcessorTest {

    /** An object of the interface whose methods do nothing and answer false, 0 or null. */
    @SuppressWarnings("unchecked")
    static <T> T idle(Class<T> type) {
        // The handler returns a default for boolean, int and long; every other return type gets
        // null, and null can only stand for an object return or void.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            return null;
        });
    }

    @Test
    public void detectionStartedBeforeTheFirstFrameRunsOnceAFrameArrives() throws Exception {
        CountDownLatch detected = new CountDownLatch(1);
        PelsaNixService service = (PelsaNixService) Proxy.newProxyInstance(PelsaNixService.class.getClassLoader(),
                new Class<?>[]{PelsaNixService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("detect")) detected.countDown();
                    // A long-returning method must get 0L because null cannot unbox to a primitive
                    // long; every other method of the service gets null.
                    return method.getReturnType() == long.class ? 0L : null;
                });
        // The retry time of 20 matches the 20 ms looper steps below, and the timeout check is
        // switched off so that only the retry path can lead to detect.
        BralaRixConfig config = new BralaRixConfig.Builder("").setRetryPelsaNixTime(20).setNeedTimeoutCheck(false).build();
        PelsaNixProcessor processor = new PelsaNixProcessor(config, idle(Camera2.class), service, idle(FingerTracker.FingerTrackerListener.class));

        // The tracker starts before the camera has delivered its first frame.
        processor.init4(config);
        processor.onPreviewFrame2(new PreviewFrame(new byte[24], 0, new PreviewSize(4, 4), 17));

        // Runs at most 100 rounds, which is up to 2 s of looper time plus up to 10 ms of real
        // waiting per round, and stops early once detect has fired; the real wait also catches a
        // detect that runs off the main looper.
        for (int i = 0; i < 100 && detected.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            detected.await(10, TimeUnit.MILLISECONDS);
        }
        // The processor is stopped before the assertion so that it posts no more work, whatever
        // the outcome.
        processor.stop();
        assertEquals("detect calls still missing", 0, detected.getCount());
    }
}
