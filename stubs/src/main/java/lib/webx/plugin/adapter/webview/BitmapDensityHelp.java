package lib.webx.plugin.adapter.webview;

import android.webkit.WebSettings;

/**
 * Stand-in for the WebX adapter SDK's settings wrapper (lib.webx.plugin.adapter.webview, shrunk name
 * BitmapDensityHelp kept as its callers import it; not served by any registry): the adapter
 * WebView's settings, over the inner web view's WebSettings.
 */
public class BitmapDensityHelp {

    private final WebSettings webSettings;

    public BitmapDensityHelp(WebSettings webSettings) {
        this.webSettings = webSettings;
    }

    public WebSettings getWebSettings() {
        return webSettings;
    }
}
