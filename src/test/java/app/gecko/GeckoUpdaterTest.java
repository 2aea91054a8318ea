/*
 * Two checks on offline-package setup: the update run at classroom start, and the bucket the
 * initializer installs. The first builds a config with a known device id, initialises settings and
 * runs update. It then expects the updater to be ready, the cache switch off, and the scheme
 * handler to pass a lesson URL through. The second reads the SDK's private static settings by
 * reflection to see the first bucket's environment name.
 */
package app.gecko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.webkit.WebView;

import app.classroom.settings.ClassroomSettingsManager;
import app.logging2.TestClassroomConfig;
import classroom.config.ClassroomConfig;

import kotlin.Unit;

import sdk.gecko.config.GeckoBuilder;
import sdk.gecko.core.GeckoSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The offline-package update at classroom start: a gecko config that is not valid, with the device
 * id known, ends the retries and turns the offline cache off, so web requests go to the network.
 */
@RunWith(RobolectricTestRunner.class)
public class GeckoUpdaterTest {

    @Test
    public void invalidConfigTurnsTheCacheOff() {
        Application app = RuntimeEnvironment.getApplication();
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder(app);
        builder.configureAccount(account -> {
            account.setUserId(() -> "1001");
            return Unit.INSTANCE;
        });
        builder.configureAppProperty(device -> {
            device.setAppId(1);
            device.setAppVersion(1);
            device.setAppKey("key");
            device.setFpid(1);
            device.setChannel("test");
            device.setDeviceIdProvider(() -> "d");
            device.setInstallIdProvider(() -> "");
            return Unit.INSTANCE;
        });
        ClassroomConfig.instance = builder.build();
        // ClassroomInit sets the settings up before the update runs.
        ClassroomSettingsManager.INSTANCE.initialize();

        GeckoUpdater.INSTANCE.update();

        // The updater reports ready after this single update call, with no waiting or retry in the
        // test.
        assertTrue(GeckoUpdater.INSTANCE.checkReady());
        assertFalse(CacheSwitch.isEnabled());
        // A null response means the request is not served from a local package.
        assertNull(SchemeHandler.instance.interceptRequest(LegoVersion.Lego1, LegoScene.Keynote,
                new WebView(app), "https://lego.edu.example/elego/classroom/index.html"));
    }

    @Test
    public void aReleaseConfigInstallsTheBucketOutsideTheTestEnvironment() throws Exception {
        // Makes sure a shared test ClassroomConfig is installed before the initializer reads
        // ClassroomConfig.instance.
        TestClassroomConfig.ensure();

        GeckoInitializer.instance.initialize(ClassroomConfig.instance);

        // settings is a private static field of GeckoSdk, so it is opened by reflection, and
        // get(null) reads the static value.
        java.lang.reflect.Field settings = GeckoSdk.class.getDeclaredField("settings");
        settings.setAccessible(true);
        // buckets holds pairs, and the enum name of the first pair's second element gives that
        // bucket's environment.
        assertEquals("PROD", ((GeckoBuilder) settings.get(null)).buckets[0].second.name());
    }
}
