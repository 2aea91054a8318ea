/*
 * Process-wide singleton that answers WebView resource requests from a WebResourceHandler built
 * lazily from the stored WebResourceConfig. Once a handler exists it is kept, so setConfig must be
 * called before the first lookup that should use that config. shouldInterceptRequest returns null
 * when interception is disabled, when no handler can be built, or when the url is empty. It
 * optionally logs each result through logger.
 */
package webx.resource;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import app.core.webresource.WebResourceConfig;
import app.core.webresource.WebResourceHandler;

import app.core.debug.log.Logger;

/**
 * Web-resource interceptor singleton
 */
public class WebResourceInterceptor {

    public WebResourceHandler handler;

    public @Nullable
    WebResourceConfig config;

    public boolean enabled = true;  // Default: intercept enable
    public boolean debugLogging = false;

    /* debug logger */
    public Logger logger;

    public static WebResourceInterceptor getInstance() {
        // Initialization-on-demand holder idiom
        return InstanceHolder.INSTANCE;
    }

    public void setConfig(@Nullable WebResourceConfig config) {
        this.config = config;
    }

    /**
     * Lazily creates the handler from the config
     * @return handler
     */
    public @Nullable
    synchronized WebResourceHandler getHandler() {
        // The handler is built at most once under the lock; with a null config it stays null and
        // creation is retried on the next call.
        if (handler == null) {
            if (config != null) {
                handler = new WebResourceHandler(config);
            }
        }
        return handler;
    }

    public WebResourceInterceptor() {

    }

    /**
     * 统一规则拦截
     */
    public WebResourceResponse shouldInterceptRequest(@Nullable WebView webView, @Nullable String url) {
        // When disabled, this returns before any handler is created and without logging.
        if (!enabled) return null;
        WebResourceResponse resp = null;
        WebResourceHandler obj = getHandler();
        if (obj != null && !TextUtils.isEmpty(url)) {
            resp = obj.intercept(webView, url);
        }
        if (debugLogging) {
            // The logged mimeType is null whenever no response was produced, and nothing is logged
            // if logger is unset.
            String mimeType = resp != null ? resp.getMimeType() : null;
            if (logger != null) {
                logger.log("shouldInterceptRequest", "[mimeType: " + mimeType + "] [url: " + url + "]");
            }
        }
        return resp;
    }

    /**
     * Initialization-on-demand holder idiom
     */
    public static class InstanceHolder {
        /**
         * The holder class is initialised by the JVM on first access, which makes creating this
         * instance lazy and thread-safe.
         */
        public static final WebResourceInterceptor INSTANCE = new WebResourceInterceptor();
    }

}
