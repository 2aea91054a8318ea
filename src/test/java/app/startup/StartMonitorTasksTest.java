package app.startup;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.common.DeviceIdHelper;
import app.core.main.launch.startup.AppLogMonitor;
import app.core.main.launch.startup.EventTraceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartMonitorTasksTest {

    @Test
    public void applicationStartRunsMonitorGodzillaGeckoAndTraceTasks() {
        // EiApplication runs InitNpthTask, InitMonitorSyncTask, InitGodzillaTask, InitEventTraceTask, InitGeckoTask and InitMonitorAsyncTask while it is created.
        assertSame(RuntimeEnvironment.getApplication(), MonitorHelper.INSTANCE.getApplication());
        assertTrue(MonitorHelper.INSTANCE.isMonitorStarted());
        assertTrue(PluginRegistrar.INSTANCE.isRegistered());
        assertTrue(GeckoManager.INSTANCE.isInitialized());
        assertTrue(EventTraceManager.INSTANCE.isStarted());
        assertTrue(CrashReporter.isInitialized());
    }

    @Test
    public void feelGoodListenerFiresOnceDeviceIdsArrive() {
        // InitFeelGoodSdk (run at start) queues its listener until the device and install ids are known.
        DeviceIdHelper.deviceIdListener.onDeviceRegistrationInfoChanged("did-1", "iid-1");
        assertTrue(AppLogMonitor.INSTANCE.isDeviceReady());
    }
}
