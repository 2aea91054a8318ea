// Stand-in for the offline web-resource SDK's request handler (falconx; no registry serves it): asks the
// config's interceptors in order and answers with the first local response; null lets the WebView go to
// the network.
package sdk.falconx;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public class WebResourceHandler {
    private final WebCacheConfig config;

    public WebResourceHandler(WebCacheConfig config) {
        this.config = config;
    }

    public WebResourceResponse handle(WebView webView, String url) {
        for (WebResourceInterceptor interceptor : config.interceptors) {
            WebResourceResponse response = interceptor.intercept(webView, url);
            if (response != null) {
                return response;
            }
        }
        return null;
    }
}
