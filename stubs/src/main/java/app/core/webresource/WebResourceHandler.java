package app.core.webresource;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Stand-in for the WebX SDK's offline-resource handler (app.core.webresource.WebResourceHandler, not
 * served by any registry; it serves pages from downloaded offline packages). The stand-in has no
 * packages: it intercepts nothing, so every resource loads from the network.
 */
public class WebResourceHandler {

    private final WebResourceConfig config;

    public WebResourceHandler(WebResourceConfig config) {
        this.config = config;
    }

    public WebResourceResponse intercept(WebView webView, String url) {
        return null;
    }
}
