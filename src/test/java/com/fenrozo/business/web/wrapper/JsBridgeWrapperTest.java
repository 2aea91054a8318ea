/*
 * Attaching one WebView through WebBridgeManager.INSTANCE, with null as the second argument, must
 * leave both BookJsBridge.instance and MainJsBridge.INSTANCE in the modules collection of
 * k.i.x0.b.q.a.e.
 */
package com.fenrozo.business.web.wrapper;

import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import app.bridge.signin.BookJsBridge;
import app.bridge.signin.MainJsBridge;
import core.base.hybrid.page.router.WebBridgeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeWrapperTest {

    @Test
    public void theFirstWebViewAttachedRegistersTheAppsBridges() {
        // The bridge SDK starts through the app's BridgeService, which ServiceManager makes (this wrapper).
        WebBridgeManager.INSTANCE.attach(new WebView(RuntimeEnvironment.getApplication()), null);
        // Only membership is checked; order and any other modules are not.
        assertTrue(k.i.x0.b.q.a.e.modules.contains(BookJsBridge.instance));
        assertTrue(k.i.x0.b.q.a.e.modules.contains(MainJsBridge.INSTANCE));
    }
}
