package com.fenrozo.business.web.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belnodex.edu.ei.R;

import com.fenrozo.commonbusiness.settings.provider.ProtocolSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.infra.web.bridge.core.WebBridgeManager.LegoEventRegistry;
import app.profile.item.ProfileItem;

@RunWith(RobolectricTestRunner.class)
public class BrowserPageBridgeTest {

    @Test
    public void aSettingsRowsWebUrlOpensInTheBrowserPageWhosePageCallsReachTheBridge() {
        // The settings page's privacy row: its route is the policy's web url.
        Application app = RuntimeEnvironment.getApplication();
        String url = new ProtocolSettings().userPrivacy;
        new ProfileItem(url, null, "隐私政策", false, true, null, null).onItemClick(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, shadowOf(page.getWebView()).getLastLoadedUrl());

        // The page's calls through the bridge object: a toast, then closing the page.
        LegoEventRegistry.PageCalls bridge = (LegoEventRegistry.PageCalls)
                shadowOf(page.getWebView()).getJavascriptInterface(LegoEventRegistry.JS_OBJECT);
        bridge.call("app.toast", "{\"content\":\"已保存\"}", "1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已保存", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
        // The result that the toast's method returns answers the page under the call's callback id.
        String answer = shadowOf(page.getWebView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer != null && answer.contains("NativeBridge_onResult(\"1\", {\"code\":1"));
        // A method that answers through its context is not answered a second time by what it returns.
        bridge.call("app.getAppInfo", "{}", "3");
        shadowOf(Looper.getMainLooper()).idle();
        answer = shadowOf(page.getWebView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("NativeBridge_onResult(\"3\"") && answer.contains("\"appId\":4495"));
        assertFalse(page.isFinishing());
        bridge.call("popWindow", "{}", "2");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
