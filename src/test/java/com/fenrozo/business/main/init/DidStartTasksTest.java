package com.fenrozo.business.main.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ss.android.common.applog.TeaAgent;

import app.common.DeviceIdHelper;
import app.prefs.store.DefaultPrefs;
import lib.sdk.settings.core.api.SettingsHelper;

@RunWith(RobolectricTestRunner.class)
public class DidStartTasksTest {

    @Before
    public void unregisteredStart() {
        // As on a start before the install is registered (the applog start task may have registered it):
        // the tasks' listeners wait for the device id.
        TeaAgent.clearDidAndIid(RuntimeEnvironment.getApplication(), "test");
        new InitPreinstallTask().run();
        new InitSettingTask().run();
    }

    @Test
    public void preinstallChecksRunOnceTheDeviceIdComes() {
        // InitPreinstallTask ran at start; the applog SDK then reports the device id.
        DefaultPrefs.INSTANCE.setHonorPreinstallCheckMsg("old");
        DeviceIdHelper.deviceIdListener.onDeviceRegistrationInfoChanged("did-1", "iid-1");

        // No vendor channel on this host: both checks store a failure.
        assertEquals("honor channel is empty", DefaultPrefs.INSTANCE.getHonorPreinstallCheckMsg2());
        assertEquals("", DefaultPrefs.INSTANCE.getHonorPreinstallValue2());
        assertFalse(DefaultPrefs.INSTANCE.isLenovoPreinstall2());
    }

    @Test
    public void settingsAreTurnedOffOnceTheDeviceIdComes() {
        DeviceIdHelper.deviceIdListener.onDeviceRegistrationInfoChanged("did-1", "iid-1");
        assertFalse(SettingsHelper.isEnabled());
    }
}
