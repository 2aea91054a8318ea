package app.webview.bridge;

import android.webkit.WebView;

import org.json.JSONObject;

import app.infra.web.bridge.core.WebBridgeManager;

/**
 * Stand-in for the JS bridge SDK's event sender (outside code no registry serves): native code's
 * event reaches the web view's page as window.NativeBridge_onEvent(name, data) (the page side of
 * app.infra.web.bridge.core.WebBridgeManager.LegoEventRegistry), run on the main thread.
 */
public final class JsEventDispatcher {
    public static final JsEventDispatcher INSTANCE = new JsEventDispatcher();

    private JsEventDispatcher() {
    }

    public void sendEvent(String eventName, JSONObject data, WebView webView) {
        String fn = "window." + WebBridgeManager.LegoEventRegistry.JS_OBJECT + "_onEvent";
        WebBridgeManager.LegoEventRegistry.evaluate(webView, fn + " && " + fn + "("
                + JSONObject.quote(eventName) + ", " + (data == null ? "{}" : data.toString()) + ")");
    }
}
