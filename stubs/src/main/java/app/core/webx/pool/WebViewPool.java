package app.core.webx.pool;

import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

import app.core.webx.pool.config.builder.PoolConfigBuilder;

/**
 * Stand-in for the WebX SDK's web view pool (app.core.webx.pool.WebViewPool, not served by any
 * registry): one pool per key with the registered creator; acquire hands out a pooled view or
 * creates one, recycle keeps a view while its pool has room (else destroys it). A pool set to
 * preload is filled when registered.
 */
public final class WebViewPool {

    public static final WebViewPool INSTANCE = new WebViewPool();

    private final Map<String, PoolConfigBuilder.PoolConfig> configs = new HashMap<>();
    private final Map<String, ArrayDeque<WebView>> pools = new HashMap<>();
    private Context context;

    private WebViewPool() {
    }

    public synchronized void init(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public synchronized void register(String key, PoolConfigBuilder.PoolConfig config) {
        configs.put(key, config);
        ArrayDeque<WebView> pool = new ArrayDeque<>();
        pools.put(key, pool);
        if (config.preload && context != null && config.creator != null) {
            for (int i = 0; i < config.size; i++) {
                pool.add(config.creator.create(context, true));
            }
        }
    }

    /** A pooled view for the key, else a new one from its creator (null for an unknown key). */
    public synchronized WebView acquire(Context context, String key) {
        ArrayDeque<WebView> pool = pools.get(key);
        if (pool != null && !pool.isEmpty()) {
            return pool.poll();
        }
        PoolConfigBuilder.PoolConfig config = configs.get(key);
        return config == null || config.creator == null ? null : config.creator.create(context, true);
    }

    /** True when the pool took the view back. */
    public synchronized boolean recycle(String key, WebView webView, boolean reuse) {
        ArrayDeque<WebView> pool = pools.get(key);
        PoolConfigBuilder.PoolConfig config = configs.get(key);
        if (pool != null && config != null && reuse && pool.size() < config.size) {
            pool.add(webView);
            return true;
        }
        webView.destroy();
        return false;
    }
}
