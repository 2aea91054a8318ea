package app.startup;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartMonitorTasksTest {

    @Test
    public void applicationStartRunsMonitorGodzillaAndGeckoTasks() {
        // EiApplication runs InitMonitorSyncTask, InitGodzillaTask, InitGeckoTask and InitMonitorAsyncTask while it is created.
        assertSame(RuntimeEnvironment.getApplication(), MonitorHelper.INSTANCE.getApplication());
        assertTrue(MonitorHelper.INSTANCE.isMonitorStarted());
        assertTrue(PluginRegistrar.INSTANCE.isRegistered());
        assertTrue(GeckoManager.INSTANCE.isInitialized());
    }
}
