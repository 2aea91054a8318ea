/*
 * Each test opens a route with one parameter through Router and checks which activity the recorded
 * intent names. It builds that activity from the intent, idles the main looper and checks the
 * page's URL, then webViewOf checks where the web view sits. The two pages differ only in route
 * and parameter key.
 */
package com.fenrozo.business.web.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.Router;

@RunWith(RobolectricTestRunner.class)
public class BrowserPagesRouteTest {

    private static Intent open(String route, String key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        // open() must report success before the next started activity is read;
        // getNextStartedActivity returns null when nothing started.
        assertTrue(Router.build(app, route).withParam(key, value).open());
        return shadowOf(app).getNextStartedActivity();
    }

    /** The page's fragment holds a web view, added to the fragment's root. */
    private static WebView webViewOf(BrowserActivity page) {
        // The fragment is looked up by the page's own container id, so the cast fails if another
        // fragment type sits there.
        BrowserFragment fragment = (BrowserFragment) page.getSupportFragmentManager().findFragmentById(page.getContainerId());
        assertNotNull(fragment);
        WebView webView = fragment.getWebView();
        assertNotNull(webView);
        // The web view's direct parent must be the rootview view inside the fragment.
        assertEquals(fragment.requireView().findViewById(R.id.rootview), webView.getParent());
        return webView;
    }

    @Test
    public void helpCenterRouteOpensThePageWithItsUrl() {
        Intent started = open("//help_center/main", "help_center_load_url", "https://help.example/faq");
        assertEquals(HelpCenterActivity.class.getName(), started.getComponent().getClassName());
        HelpCenterActivity page = Robolectric.buildActivity(HelpCenterActivity.class, started).setup().get();
        // Idling runs posted work before getUrl is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://help.example/faq", page.getUrl());
        webViewOf(page);
    }

    @Test
    public void submitGuideRouteOpensThePageWithTheGuideUrl() {
        Intent started = open("//submit/guide", "guide_url", "https://guide.example/submit");
        assertEquals(SubmitGuideActivity.class.getName(), started.getComponent().getClassName());
        SubmitGuideActivity page = Robolectric.buildActivity(SubmitGuideActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://guide.example/submit", page.getUrl());
        webViewOf(page);
    }
}
