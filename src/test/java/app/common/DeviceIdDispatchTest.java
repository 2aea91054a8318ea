/*
 * Tests how DeviceIdHelper keeps device id and install id listeners waiting until its registration
 * callback, deviceIdListener, reports ids; the tests call that callback directly. Before each test
 * the app-log ids are cleared, so listeners are queued and not answered at once. After each test
 * both queues of the singleton helper are emptied so no listener leaks into the next test.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.android.common.applog.TeaAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdDispatchTest {

    @Before
    public void unregistered() {
        // The start may have registered the install (applog start task): begin from an unregistered one.
        TeaAgent.clearDidAndIid(RuntimeEnvironment.getApplication(), "test");
    }

    @After
    public void clear() {
        DeviceIdHelper.INSTANCE.clearDidListeners();
        DeviceIdHelper.INSTANCE.clearIidListeners();
    }

    @Test
    public void listenersWaitForRegistrationAndFireOnce() {
        List<String> seen = new ArrayList<>();
        // No device is registered yet, so both listeners are queued.
        DeviceIdHelper.INSTANCE.addDidListener(did -> seen.add("did:" + did));
        DeviceIdHelper.INSTANCE.addIidListener((did, iid) -> seen.add("both:" + did + "/" + iid));
        assertTrue(seen.isEmpty());

        // Both ids present: the device id listener runs first, then the install id listener with
        // both ids.
        DeviceIdHelper.deviceIdListener.onDeviceRegistrationInfoChanged("d1", "i1");
        assertEquals(List.of("did:d1", "both:d1/i1"), seen);

        // Both queues were cleared: a later registration reaches no one.
        DeviceIdHelper.deviceIdListener.onDeviceRegistrationInfoChanged("d2", "i2");
        assertEquals(2, seen.size());
    }

    @Test
    public void iidListenersKeepWaitingWithoutInstallId() {
        List<String> seen = new ArrayList<>();
        DeviceIdHelper.INSTANCE.addDidListener(did -> seen.add("did:" + did));
        DeviceIdHelper.INSTANCE.addIidListener((did, iid) -> seen.add("both:" + did + "/" + iid));

        DeviceIdHelper.deviceIdListener.onDeviceRegistrationInfoChanged("d1", "");
        // With an empty install id only the device id listener runs; the install id listener stays
        // queued and fires when "i1" arrives below, while the device id listener is not called
        // again.
        assertEquals(List.of("did:d1"), seen);

        DeviceIdHelper.deviceIdListener.onDeviceRegistrationInfoChanged("d1", "i1");
        assertEquals(List.of("did:d1", "both:d1/i1"), seen);
    }

    @Test
    public void emptyDeviceIdDispatchesNothing() {
        List<String> seen = new ArrayList<>();
        DeviceIdHelper.INSTANCE.addDidListener(did -> seen.add("did:" + did));
        // A null device id reaches no listener, even though an install id is given.
        DeviceIdHelper.deviceIdListener.onDeviceRegistrationInfoChanged(null, "i1");
        assertTrue(seen.isEmpty());
    }
}
