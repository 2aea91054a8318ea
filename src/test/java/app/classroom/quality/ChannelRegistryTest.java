/*
 * Builds a classroom config with app id 1128 and passes it to ChannelRegistry.initialize. It then
 * reads the monitor's header JSON to check that host_aid carries that id.
 */
package app.classroom.quality;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import classroom.config.ClassroomConfig;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import java.lang.reflect.Field;

import k.i.u.a.d.k_2;

import kotlin.Unit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Registering the classroom monitor hands the host app's details to the monitor SDK. */
@RunWith(RobolectricTestRunner.class)
public class ChannelRegistryTest {

    @Test
    public void monitorHeaderNamesTheHostAppId() throws Exception {
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder((Application) RuntimeEnvironment.getApplication());
        builder.configureAccount(account -> {
            account.setUserId(() -> "1001");
            return Unit.INSTANCE;
        });
        builder.configureAppProperty(device -> {
            // This is the value asserted as host_aid at the end.
            device.setAppId(1128);
            device.setAppVersion(1);
            device.setAppKey("key");
            device.setFpid(1);
            device.setChannel("test");
            device.setDeviceIdProvider(() -> "d");
            device.setInstallIdProvider(() -> "i");
            return Unit.INSTANCE;
        });

        ChannelRegistry.INSTANCE.initialize(builder.build());

        // The header field is private, so it is made accessible and read by reflection.
        Field header = k_2.class.getDeclaredField("header");
        header.setAccessible(true);
        // The header is read as a JSON object; getInt throws, and so fails the test, if host_aid
        // is absent.
        JSONObject sent = (JSONObject) header.get(SDKMonitorUtils.a("2206"));
        assertEquals(1128, sent.getInt("host_aid"));
    }
}
