/*
 * Tests how BralaRixSdk hands out a BralaRixProcessor and how a started session reports errors.
 * The SDK's static application, finger service and init flag decide whether createProcessor
 * returns a processor. A started processor reports failures through BralaRixListener.onError.
 * resetSdk clears those statics after each test so one test's setup does not reach the next.
 */
package app.bralarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.q.bralarix_core.core.BralaRixResult;

import app.bralarix.capture.CapturedPhoto;
import app.bralarix.controller.BaseBralaRixController;
import bralarix.api.procedure.BralaRixProcedure;
import bralarix.finger.detect.PelsaNixServiceImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class BralaRixProcessorTest {

    /** A tap-read controller that asks for nothing special. */
    static final class PlainController extends BaseBralaRixController {
        /**
         * Gives fixed answers: one finger, no procedure, no result accepted, and the name plain.
         */
        @Override
        public boolean isMultipleFinger() {
            return false;
        }

        @Override
        public BralaRixProcedure getProcedure() {
            return null;
        }

        @Override
        public boolean isValidBralaRix(BralaRixResult result, CapturedPhoto photo) {
            return false;
        }

        @Override
        public String name() {
            return "plain";
        }
    }

    @After
    public void resetSdk() {
        BralaRixSdk.setInitSuccess(BralaRixSdk.INSTANCE, false);
        BralaRixSdk.application = null;
        BralaRixSdk.pelsaNixService = null;
    }

    @Test
    public void noProcessorBeforeTheFingerInitSucceeded() {
        BralaRixSdk.application = RuntimeEnvironment.getApplication();
        // Mask 3 asks for the defaults of the first two parameters. With the application set but
        // init not marked successful, no processor is returned.
        assertNull(BralaRixSdk.createProcessor$default(null, null, 3, null));
    }

    @Test
    public void aSessionOnADeviceWithoutCameraReportsTheCameraError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BralaRixSdk.application = app;
        BralaRixSdk.pelsaNixService = new PelsaNixServiceImpl();
        BralaRixSdk.setInitSuccess(BralaRixSdk.INSTANCE, true);
        BralaRixProcessor processor = BralaRixSdk.createProcessor$default(null, null, 3, null);
        assertNotNull(processor);

        // A thread-safe list, read by the loop below while errors are added.
        List<Integer> errors = new CopyOnWriteArrayList<>();
        processor.start(new PlainController(), new BralaRixListener() {
            @Override
            public void onError(int code, Exception exception) {
                errors.add(code);
            }

            @Override
            public void onResult(BralaRixResult bralaRixResult) {
            }
        });
        // Idles the main looper and sleeps 20 ms per round, up to 100 rounds (about 2 s), stopping
        // as soon as an error arrives. This lets work on the main looper and on other threads run.
        for (int i = 0; i < 100 && errors.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Exactly one error is expected, with code 9.
        assertEquals(List.of(9), errors);
    }
}
