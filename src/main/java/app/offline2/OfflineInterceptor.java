/*
 * Serves web requests from offline resources through one shared instance that holds an on/off
 * flag, an optional rule and a handler built lazily from that rule. interceptRequest checks the
 * flag, then asks getOfflineHandler for the handler, which is built on the first call that finds a
 * rule with a url and patterns. It returns null when disabled, when no handler exists, when the
 * url is empty, or when the handler has no match.
 */
package app.offline2;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import app.web.client.config.WebConfigManager;
import app.web.client.log.LogUtils;
import gecko.intercept.WebResourceInterceptor;

public class OfflineInterceptor {
    public boolean enabled = true;
    @Nullable
    public UrlRule rule;
    public WebResourceInterceptor offlineHandler;

    public static class SingletonHolder {
        public static final OfflineInterceptor INSTANCE = new OfflineInterceptor();
    }

    public static OfflineInterceptor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Nullable
    public WebResourceInterceptor getOfflineHandler() {
        // Once the handler is built, it is reused, so changing the rule afterwards has no effect.
        if (offlineHandler == null) {
            // Without a usable rule, the handler stays null and the build is retried on the next
            // call.
            if (rule != null && rule.patterns != null && !TextUtils.isEmpty(rule.url)) {
                WebResourceInterceptor handler = WebResourceInterceptor.createForDir(rule.url);
                handler.setPatterns(rule.patterns);
                handler.setUrlFilter(new OfflineUrlChecker());
                handler.setEnabled(true);
                offlineHandler = handler;
            }
        }
        return offlineHandler;
    }

    public WebResourceResponse interceptRequest(@Nullable String url) {
        if (!enabled) {
            if (WebConfigManager.getConfig().isDebug()) {
                LogUtils.log("shouldInterceptRequest", "offlineEnable is false!");
            }
            return null;
        }
        WebResourceInterceptor offlineHandler = getOfflineHandler();
        WebResourceResponse response = null;
        if (offlineHandler != null && !TextUtils.isEmpty(url)) {
            response = offlineHandler.interceptUrl(url);
        }
        // The mime type is used only by the debug log below.
        String mimeType = response != null ? response.getMimeType() : null;
        if (WebConfigManager.getConfig().isDebug()) {
            LogUtils.log("shouldInterceptRequest", "[mimeType: " + mimeType + "] [url: " + url + "]");
        }
        return response;
    }
}
