/*
 * Opens the v2 browser route with a url string and builds WebViewActivity from the intent the
 * router started. It checks that the page's web view sits directly in fl_container and was asked
 * to load that url.
 */
package com.fenrozo.business.web.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.Router;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityRouteTest {

    @Test
    public void theV2BrowserRouteLoadsItsUrlInThePagesWebView() {
        Application app = RuntimeEnvironment.getApplication();
        // withString passes the url under the key "url".
        assertTrue(Router.build(app, "//common/browser_activity_v2").withString("url", "https://page.example/exchange").open());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.getWebView());
        assertEquals(page.findViewById(R.id.fl_container), page.getWebView().getParent());
        // The shadow records the last url passed to loadUrl, so this checks the load request.
        assertEquals("https://page.example/exchange", shadowOf(page.getWebView()).getLastLoadedUrl());
    }
}
