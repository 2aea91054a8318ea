package app.camera.rndis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pelsanix.PelsaNixResult;

/**
 * The S1 word page's RNDIS camera: RndisManager runs the device session, and the finger detector
 * (RndisPelsaNixProcessor) gets the fingertip of each result the device sends.
 */
@RunWith(RobolectricTestRunner.class)
public class RndisFingerDetectTest {

    /** The USB camera as the manager sees it: records the commands, sends results on demand. */
    static final class DeviceSession implements RndisSession {
        final List<Integer> commands = new ArrayList<>();
        final List<RndisResultListener> listeners = new ArrayList<>();

        @Override
        public int init(String packageName) {
            return 0;
        }

        @Override
        public void addListener(RndisResultListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeListener(RndisResultListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void sendCommand(int state) {
            commands.add(state);
        }

        @Override
        public void release() {
        }

        void send(RndisFdResult result) {
            for (RndisResultListener listener : new ArrayList<>(listeners)) {
                listener.onRndisResult(result);
            }
        }
    }

    @After
    public void releaseDevice() {
        RndisManager.instance.release();
        RndisManager.session = null;
        RndisManager.listeners.clear();
    }

    @Test
    public void fingertipOfTheDeviceReachesTheDetector() {
        DeviceSession device = new DeviceSession();
        RndisManager.instance.setFactory(() -> device);
        assertEquals(0, RndisManager.instance.init());

        RndisPelsaNixProcessor detector = new RndisPelsaNixProcessor();
        List<PelsaNixResult> found = new ArrayList<>();
        detector.setCallback(found::add);
        detector.startDetect();
        detector.startDetect();
        // The start command goes out once until the session is released.
        assertEquals(List.of(2), device.commands);

        byte[] nv12 = new byte[12];
        RndisSession.RndisFdResult result = new RndisSession.RndisFdResult(4, new Point(3, 4), new Point(30, 40),
                new RndisSession.RndisFdResult.RndisFdImage(4, 2, 110119120, 0, nv12));
        device.send(result);

        assertEquals(1, found.size());
        assertEquals(new Point(3, 4), found.get(0).getPreviewPoint());
        assertEquals(new Point(3, 4), detector.getPreviewPoint());
        assertEquals(new Point(30, 40), detector.getPicturePoint());
        // NV12 from the device is handed on with its chroma swapped, as YUV (17).
        assertEquals(17, result.getImage().getImageType());
        assertNotNull(result.getImage().getData());
        assertNotSame(nv12, result.getImage().getData());
    }

    @Test
    public void withoutASessionInitAnswersMinusThreeAndTheDetectorSeesTheOrigin() {
        assertEquals(-3, RndisManager.instance.init());
        assertEquals(new Point(0, 0), new RndisPelsaNixProcessor().getPicturePoint());
    }
}
