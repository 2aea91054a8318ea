package lib.webx.plugin.adapter.webview.extension;

import app.plugin.Plugin;

/**
 * Stand-in for the WebX SDK's cache-intercept plugin
 * (lib.webx.plugin.adapter.webview.extension.CacheInterceptPlugin, not served by any registry).
 * The stand-in serves no offline cache: it keeps the callback and the client flags callers set
 * and intercepts nothing, so pages load from the network as in a plain WebView.
 */
public class CacheInterceptPlugin extends Plugin<Object> {

    public interface CacheCallback {
        boolean shouldUseCache(String url);
    }

    public CacheCallback cacheCallback;
    public boolean chromeClientEnabled = true;
    public boolean webClientEnabled = true;

    @Override
    public void init(Registrar registrar) {
    }

    public void setCacheCallback(CacheCallback cacheCallback) {
        this.cacheCallback = cacheCallback;
    }

    public void setChromeClientEnabled(boolean enabled) {
        this.chromeClientEnabled = enabled;
    }

    public void setWebClientEnabled(boolean enabled) {
        this.webClientEnabled = enabled;
    }
}
