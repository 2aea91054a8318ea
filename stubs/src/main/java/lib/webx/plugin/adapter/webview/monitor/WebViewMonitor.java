package lib.webx.plugin.adapter.webview.monitor;

import android.util.Log;
import android.webkit.WebView;

import app.plugin.Plugin;

/**
 * Stand-in for the WebX SDK's web view monitor entry
 * (lib.webx.plugin.adapter.webview.monitor.WebViewMonitor, not served by any registry; it reports
 * to the APM server). The stand-in reports nothing: it logs creation times and has no monitor
 * plugin of its own (getBridgeClass answers null, which the plugin config skips).
 */
public final class WebViewMonitor {

    private WebViewMonitor() {
    }

    public static void recordCreate(String type, long costMillis, boolean firstCreate) {
        Log.d("WebViewMonitor", type + " created in " + costMillis + "ms, first=" + firstCreate);
    }

    public static void initFirst(WebView webView, boolean enable) {
    }

    public static void attach(WebView webView) {
    }

    public static Class<? extends Plugin> getBridgeClass() {
        return null;
    }

    public static void setIntercept(WebView webView, boolean intercept) {
    }
}
