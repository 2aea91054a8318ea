/*
 * A WebView that runs link loads and back navigation past an optional SecLinkStrategy. Each
 * constructor installs a WebViewClient that reports every overridden URL to the strategy. The
 * strategy is read from the field at each event, so a strategy set after construction still takes
 * effect. canGoBack and goBack check the same strategy.
 */
package com.bytedance.webx.seclink.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import sdk.webx.seclink.strategy.base.SecLinkStrategy;

public class SecWebWebview extends WebView {
    public SecLinkStrategy secLinkStrategy;

    public SecWebWebview(Context context) {
        super(context);
        initWebViewClient();
    }

    public SecWebWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewClient();
    }

    public SecWebWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebViewClient();
    }

    /**
     * 初始化WebViewClient
     */
    public final void initWebViewClient() {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Reading the field here, not capturing it in the constructor, lets
                // setSecLinkStategy replace the strategy at any time.
                SecLinkStrategy strategy = SecWebWebview.this.secLinkStrategy;
                if (strategy != null) {
                    strategy.onUrlLoading(url);
                }
                // Returning false lets the WebView load the URL itself, so the strategy only
                // observes and cannot block the load here.
                return false;
            }
        });
    }

    @Override
    public boolean canGoBack() {
        // Back is offered only when the history allows it and the strategy, if set, agrees.
        return super.canGoBack() && (secLinkStrategy == null || secLinkStrategy.isBackAllowed());
    }

    @Override
    public void goBack() {
        // When the strategy intercepts, the call returns without touching history, so the page
        // stays where it is.
        if (secLinkStrategy != null && secLinkStrategy.shouldInterceptBack()) {
            return;
        }
        super.goBack();
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    public void setSecLinkStategy(SecLinkStrategy strategy) {
        this.secLinkStrategy = strategy;
    }
}
