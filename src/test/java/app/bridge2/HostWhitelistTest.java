/*
 * Sets up the global classroom config and the webview host list, then checks the verdict for
 * protected and public labels over several URLs. The global config is assigned before the settings
 * manager is initialized, and the host list is replaced after that.
 */
package app.bridge2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Collections;

import app.classroom.settings.ClassroomSettingsManager;
import classroom.config.ClassroomConfig;
import k.i.x0.b.f_2;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The classroom JS bridge's host check: a public bridge method may be called from any web page, a
 * protected one only from the whitelisted hosts of the webview settings and their subdomains.
 */
@RunWith(RobolectricTestRunner.class)
public class HostWhitelistTest {

    @Test
    public void protectedMethodsOnlyFromWhitelistedHosts() {
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder((Application) RuntimeEnvironment.getApplication());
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
        // The config is a static instance, so assigning it here also holds for later tests in the
        // same process.
        ClassroomConfig.instance = builder.build();
        ClassroomSettingsManager.INSTANCE.initialize();
        // Replaces the host list with a single host, so every expectation below is measured
        // against edu.example.
        ClassroomSettingsManager.instance.getClassroomCoreSettings().webViewSettings()
                .setHosts(Collections.singletonList("edu.example"));

        HostWhitelist whitelist = new HostWhitelist();

        // A subdomain and the bare host both count for a protected label.
        assertTrue(whitelist.a("https://m.edu.example/room", new f_2("protected")));
        assertTrue(whitelist.a("https://edu.example/room", new f_2("protected")));
        // Ending in the same letters is not enough, because notedu.example is not a subdomain of
        // edu.example.
        assertFalse(whitelist.a("https://notedu.example/room", new f_2("protected")));
        assertTrue(whitelist.a("https://other.example/page", new f_2("public")));
        // The public label accepts a host outside the list but not a file URL, which has no web
        // host.
        assertFalse(whitelist.a("file:///sdcard/page.html", new f_2("public")));
    }
}
