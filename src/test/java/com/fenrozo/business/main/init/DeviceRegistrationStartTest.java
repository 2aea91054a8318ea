package com.fenrozo.business.main.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenrozo.common.utility.context.BaseApplication;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.ss.android.common.applog.UrlConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.common.DeviceIdHelper;
import app.prefs.store.DefaultPrefs;

@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationStartTest {

    @After
    public void forgetIds() {
        TeaAgent.clearDidAndIid(RuntimeEnvironment.getApplication(), "test");
    }

    @Test
    public void theStartListenersRunWithTheIdTheInstallIsRegisteredWith() {
        // EiApplication ran InitPreinstallTask: its listener waits, as no device is registered yet.
        assertEquals("", DefaultPrefs.INSTANCE.getHonorPreinstallCheckMsg2());

        // The applog start (AppLogInitializer, with InitApplogTask) starts the SDK with the app's context.
        Application app = RuntimeEnvironment.getApplication();
        TeaAgent.init(TeaConfigBuilder.create(app, true, UrlConfig.CHINA,
                BaseApplication.Companion.getInstance().getAppContext()).build());

        assertEquals("honor channel is empty", DefaultPrefs.INSTANCE.getHonorPreinstallCheckMsg2());
        String did = TeaAgent.getServerDeviceId();
        assertTrue(Long.parseLong(did) > 0);

        // A listener added later (StudyRoomInitCallback, the parents-binding page) gets the same id at once.
        List<String> seen = new ArrayList<>();
        DeviceIdHelper.INSTANCE.addIidListener((d, iid) -> seen.add(d + "/" + iid));
        assertEquals(List.of(did + "/" + TeaAgent.getInstallId()), seen);
    }
}
