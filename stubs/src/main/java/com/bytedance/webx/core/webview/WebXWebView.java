package com.bytedance.webx.core.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import app.plugin.Plugin;
import lib.webx.plugin.PluginConfig;
import lib.webx.plugin.PluginRegistry;

/**
 * Stand-in for the WebX SDK's web view (com.bytedance.webx.core.webview.WebXWebView, not served by
 * any registry): the container web view over android.webkit.WebView. On creation it asks the
 * subclass for its plugins (configurePlugins), creates each plugin class once, attaches it to the
 * container's plugin context (which inits it), hands each to the registered callbacks, and returns
 * it from castContainer. It keeps the clients it is given so the
 * *Compat getters can return them. Only the members callers use.
 */
public class WebXWebView extends WebViewContainer {

    private WebChromeClient chromeClient;
    private WebViewClient viewClient;

    public WebXWebView(Context context) {
        super(context);
        setUpPlugins();
    }

    public WebXWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpPlugins();
    }

    public WebXWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        setUpPlugins();
    }

    private void setUpPlugins() {
        PluginConfig.Builder builder = new PluginConfig.Builder();
        configurePlugins(builder);
        PluginConfig config = builder.build();
        java.util.List<Plugin> created = new java.util.ArrayList<>();
        for (Class<? extends Plugin> cls : config.getPlugins()) {
            try {
                created.add(cls.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create plugin " + cls.getName(), e);
            }
        }
        getExtendableContext().attachPlugins(created.toArray(new Plugin[0]));
        for (Plugin plugin : created) {
            for (PluginRegistry.Callback callback : config.getCallbacks()) {
                callback.onPlugin(plugin);
            }
        }
    }

    /** Subclasses add their plugins and plugin callbacks here. */
    public void configurePlugins(PluginConfig.Builder builder) {
    }

    /** The plugin of that class that this view created, or null. */
    @SuppressWarnings("unchecked")
    public <T> T castContainer(Class<T> cls) {
        return (T) getExtendableContext().findComponent(cls);
    }

    public WebChromeClient getWebChromeClientCompat() {
        return chromeClient;
    }

    public WebViewClient getWebViewClientCompat() {
        return viewClient;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        chromeClient = client;
        super.setWebChromeClient(client);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        viewClient = client;
        super.setWebViewClient(client);
    }
}
