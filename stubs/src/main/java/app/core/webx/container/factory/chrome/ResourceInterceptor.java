package app.core.webx.container.factory.chrome;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.plugin.context.Lifecycle2;
import core.base.ExtendableBase;

/**
 * Stand-in for the WebX SDK's resource-intercept extension point
 * (app.core.webx.container.factory.chrome.ResourceInterceptor, not served by any registry): its
 * Callback is what a plugin subscribes to "shouldInterceptRequest"; the defaults intercept nothing
 * (null: the web view loads the resource itself).
 */
public class ResourceInterceptor implements Lifecycle2 {

    public static abstract class Callback extends ExtendableBase<ResourceInterceptor> {

        public WebResourceResponse interceptUrl(WebView view, String url) {
            return null;
        }

        public WebResourceResponse interceptRequest(WebView view, WebResourceRequest request) {
            return null;
        }
    }
}
