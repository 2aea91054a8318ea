/*
 * Finds, through reflection, the privilege declared on CommonJsBridge2's view.openNativePage
 * bridge method. The test then checks that privilege with HostWhitelist against two URLs, after
 * the classroom settings name a single allowed host.
 */
package app.bridge.signin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.bridge.annotation.BridgeMethod;

import java.lang.reflect.Method;
import java.util.Collections;

import app.bridge2.HostWhitelist;
import app.classroom.settings.ClassroomSettingsManager;
import app.logging2.TestClassroomConfig;
import k.i.x0.b.f_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The common bridge of the app's web pages (WebPageViewModel), under the bridge's host check. */
@RunWith(RobolectricTestRunner.class)
public class CommonJsBridge2Test {

    @Test
    public void onlyPagesOfTheWhitelistedHostsOpenNativePages() {
        // TestClassroomConfig.ensure runs before the settings manager initializes, and the web
        // view host list is then set to edu.example alone.
        TestClassroomConfig.ensure();
        ClassroomSettingsManager.INSTANCE.initialize();
        ClassroomSettingsManager.instance.getClassroomCoreSettings().webViewSettings()
                .setHosts(Collections.singletonList("edu.example"));

        BridgeMethod openNativePage = null;
        // Scans the declared methods for the BridgeMethod annotation whose value is
        // view.openNativePage and keeps that annotation for its privilege.
        for (Method m : CommonJsBridge2.class.getDeclaredMethods()) {
            BridgeMethod annotation = m.getAnnotation(BridgeMethod.class);
            if (annotation != null && annotation.value().equals("view.openNativePage")) {
                openNativePage = annotation;
            }
        }
        assertNotNull(openNativePage);
        f_2 privilege = new f_2(openNativePage.privilege());

        HostWhitelist whitelist = new HostWhitelist();
        // m.edu.example, a subdomain of the allowed host, passes, and other.example does not.
        assertTrue(whitelist.a("https://m.edu.example/activity", privilege));
        assertFalse(whitelist.a("https://other.example/page", privilege));
    }
}
