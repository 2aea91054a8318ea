package com.bytedance.webx.core.webview.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.plugin.Feature;
import app.plugin.context.Lifecycle2;
import app.web.core.ext.webx.chrome.BitmapDensityHelp;
import app.webx.chrome.EventChromeClient;
import app.webx.plugin.context.ExtendableContext;

/**
 * Stand-in for the WebX SDK's inner container (com.bytedance.webx.core.webview.inner.WebViewContainerInner,
 * not served by any registry): a plain android.webkit.WebView that owns the plugin context of the
 * container and its two extendable clients (the WebViewClient and WebChromeClient the plugins
 * subscribe to). The stand-in does not install those clients on the view: the clients the app sets
 * reach the platform WebView directly. Only the members callers use.
 */
public class WebViewContainerInner extends WebView implements Lifecycle2, Feature {

    private final ExtendableContext extendableContext = new ExtendableContext(this);
    private final BitmapDensityHelp extendableWebViewClient = new BitmapDensityHelp();
    private final EventChromeClient extendableWebChromeClient = new EventChromeClient();

    public WebViewContainerInner(Context context) {
        super(context);
    }

    public WebViewContainerInner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendableContext getExtendableContext() {
        return extendableContext;
    }

    public BitmapDensityHelp getExtendableWebViewClient() {
        return extendableWebViewClient;
    }

    public EventChromeClient getExtendableWebChromeClient() {
        return extendableWebChromeClient;
    }
}
