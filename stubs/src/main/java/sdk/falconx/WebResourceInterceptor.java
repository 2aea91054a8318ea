// Stand-in for the offline web-resource SDK (falconx; no registry serves it): an interceptor that a
// WebResourceHandler asks, in order, for a local response to a WebView request.
package sdk.falconx;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface WebResourceInterceptor {
    WebResourceResponse intercept(WebView webView, String url);
}
