/*
 * Builds a WebView subclass that registers a cache-interception plugin, a monitoring bridge and a
 * container bridge, and links the cache plugin's decision back to this view's canLoadCache.
 * newInstance times construction and reports it to WebViewMonitor. When the shared counter is
 * still zero it also runs a first-instance setup, then increments the counter. The enableIntercept
 * flag is reported to the monitor when set, and it is copied into the bridge and cache plugins
 * each time a web or chrome client is installed. The compat getters install a default client when
 * none is present.
 */
package com.bytedance.webx.adapter.bytewebview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.webx.core.webview.WebXWebView;

import java.util.concurrent.atomic.AtomicInteger;

import app.plugin.Plugin;
import lib.webx.plugin.PluginConfig;
import lib.webx.plugin.PluginRegistry;
import lib.webx.plugin.adapter.webview.extension.CacheInterceptPlugin;
import app.webview.client.WebViewContainerBridge;
import lib.webx.plugin.adapter.webview.monitor.WebViewMonitor;

public class InnerWebView extends WebXWebView {
    /**
     * Counts only instances made through newInstance; calling a constructor directly leaves it
     * unchanged.
     */
    public static final AtomicInteger instanceCount = new AtomicInteger(0);

    /**
     * Plugins read this value only when a client is set, so changing it later has no effect on
     * them until the next setWebViewClient or setWebChromeClient call.
     */
    public boolean enableIntercept = false;

    public InnerWebView(Context context) {
        super(context);
    }

    public static int getsInstanceCount() {
        return instanceCount.get();
    }

    public static InnerWebView newInstance(@NonNull Context context) {
        long startTime = SystemClock.uptimeMillis();
        InnerWebView webView = new InnerWebView(context);
        // Read before the increment at the end, so the instance created while the count is 0 is
        // the one passed to initFirst.
        boolean firstCreate = (instanceCount.get() == 0);
        // The measured duration covers only the constructor call, not the monitor setup that
        // follows.
        WebViewMonitor.recordCreate("ByteWebView", SystemClock.uptimeMillis() - startTime, firstCreate);
        if (firstCreate) {
            WebViewMonitor.initFirst(webView, true);
        }
        instanceCount.getAndIncrement();
        return webView;
    }

    @Override
    public void configurePlugins(PluginConfig.Builder builder) {
        builder.addPlugins(CacheInterceptPlugin.class, WebViewMonitor.getBridgeClass(), WebViewContainerBridge.class);
        // The callback links the cache plugin to this view: its shouldUseCache answer comes from
        // canLoadCache.
        builder.addCallback(new PluginRegistry.Callback() {

            @Override
            public void onPlugin(Plugin plugin) {
                if (plugin instanceof CacheInterceptPlugin) {
                    ((CacheInterceptPlugin) plugin).setCacheCallback(new CacheInterceptPlugin.CacheCallback() {
                        @Override
                        public boolean shouldUseCache(String url) {
                            // Calls through the outer instance, so a subclass override of
                            // canLoadCache decides cache use.
                            return InnerWebView.this.canLoadCache(url);
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns true for every url; subclasses override this to limit which urls the cache plugin
     * may serve.
     */
    public boolean canLoadCache(String url) {
        return true;
    }

    public boolean getEnableIntercept() {
        return enableIntercept;
    }

    @Override
    public WebChromeClient getWebChromeClientCompat() {
        // Lazily installs a plain WebChromeClient so callers get a client. It goes through the
        // override below, so the plugin flags are synced as well.
        if (super.getWebChromeClientCompat() == null) {
            setWebChromeClient(new WebChromeClient());
        }
        return super.getWebChromeClientCompat();
    }

    @Override
    public WebViewClient getWebViewClientCompat() {
        if (super.getWebViewClientCompat() == null) {
            setWebViewClient(new WebViewClient());
        }
        return super.getWebViewClientCompat();
    }

    public void setEnableIntercept(boolean enableIntercept) {
        this.enableIntercept = enableIntercept;
        WebViewMonitor.setIntercept(this, enableIntercept);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // The current enableIntercept is copied into both plugins before the client reaches the
        // superclass.
        castContainer(WebViewContainerBridge.class).setChromeClientEnabled(enableIntercept);
        castContainer(CacheInterceptPlugin.class).setChromeClientEnabled(enableIntercept);
        super.setWebChromeClient(client);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        castContainer(WebViewContainerBridge.class).setWebClientEnabled(enableIntercept);
        castContainer(CacheInterceptPlugin.class).setWebClientEnabled(enableIntercept);
        super.setWebViewClient(client);
    }

    public InnerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Deprecated
    public void superSetWebViewClient(@Nullable WebViewClient client) {
        setWebViewClient(client);
    }

    @Deprecated
    public void superSetWebChromeClient(@Nullable WebChromeClient client) {
        setWebChromeClient(client);
    }


}
