/*
 * Follows an OperationWebView's bridge object through the view's life. Constructing the view
 * registers the bridge with WebBridgeManager for that view. Native calls from the page are
 * published on the bridge's message LiveData, and a render callback sets the view's load status.
 * destroy stops later messages and removes the registration.
 */
package com.cyrerio.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bridge.BridgeMessage;
import app.webview.LoadStatus;
import core.base.hybrid.page.router.WebBridgeManager;

@RunWith(RobolectricTestRunner.class)
public class OperationWebViewTest {

    @Test
    public void pageCallsReachTheDialogUntilTheViewIsDestroyed() throws Exception {
        OperationWebView view = new OperationWebView(RuntimeEnvironment.getApplication());
        assertTrue(WebBridgeManager.INSTANCE.getModules(view).contains(view.getBridgeMethod()));

        JSONObject params = new JSONObject().put("id", "7");
        // The call's type and its JSON params come out unchanged in the LiveData message.
        view.getBridgeMethod().callNativeMethod("modal_target_click", params);
        BridgeMessage message = view.getBridgeMethod().getMessageLiveData().getValue();
        assertEquals("modal_target_click", message.getType());
        assertEquals("7", message.getParams().getString("id"));

        // Calling onPageRendered with 1 leads to the SUCCESS_RENDER_SUCCESS load status.
        view.getBridgeMethod().onPageRendered(1);
        assertEquals(LoadStatus.SUCCESS_RENDER_SUCCESS, view.getWebViewLoadStatusLiveData().getValue());

        view.destroy();
        // After destroy this call is dropped, so the LiveData still holds the earlier click
        // message.
        view.getBridgeMethod().callNativeMethod("modal_closed", null);
        assertEquals("modal_target_click", view.getBridgeMethod().getMessageLiveData().getValue().getType());
        assertTrue(WebBridgeManager.INSTANCE.getModules(view).isEmpty());
    }
}
