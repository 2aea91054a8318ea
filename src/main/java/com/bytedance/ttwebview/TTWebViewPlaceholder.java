/*
 * Layout container that, while being constructed, takes a TTWebView from a shared pool using an
 * optional preload_url attribute, adds it as its child and copies its own focusability onto it.
 * When detached from the window it removes that view, clears its client and either returns it to
 * the pool or discards it according to autoRecycle, then drops its reference.
 */
package com.bytedance.ttwebview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belnodex.edu.ei.R;

import lib.web.webview.pool.WebViewPool;

/**
 * WebView池使用
 */
public class TTWebViewPlaceholder extends LinearLayout {

    public TTWebView webView;
    public String preloadUrl;
    /**
     * Defaults to true; when false, releaseWebView discards the view instead of returning it to
     * the pool.
     */
    public boolean autoRecycle = true;

    public TTWebViewPlaceholder(Context context) {
        this(context, null);
    }

    public TTWebViewPlaceholder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTWebViewPlaceholder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Reads the single preload_url attribute; getString(0) gives null when it is absent, and
        // that null is passed on to the pool.
        final int[] attrsArray = new int[] { R.attr.preload_url };
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsArray);
        preloadUrl = typedArray.getString(0);
        typedArray.recycle();
        // Attaching here means the web view is acquired as soon as the placeholder is constructed
        // or inflated.
        attachWebView();
    }

    public TTWebView acquireWebView() {
        return getWebViewPool().acquire(preloadUrl, getContext());
    }

    public void releaseWebView() {
        // Null when the pool returned nothing or after detachment, so a repeated release does
        // nothing.
        if (getWebView() == null) {
            return;
        }
        removeView(getWebView());
        // The client is cleared before the view goes back to the pool, so the next user does not
        // inherit it.
        getWebView().releaseClient();
        if (autoRecycle) {
            getWebViewPool().recycle(getWebView());
        } else {
            getWebViewPool().discard(getWebView());
        }
    }

    public final void attachWebView() {
        webView = acquireWebView();
        if (webView != null) {
            addView(webView);
            webView.setFocusable(isFocusable());
            webView.setFocusableInTouchMode(isFocusableInTouchMode());
            // Focus is requested only when the placeholder itself can take focus.
            if (isFocusable() || isFocusableInTouchMode()) {
                webView.requestFocus();
            }
            webView.prepareForAttach();
        }
    }

    public WebViewPool<TTWebView> getWebViewPool() {
        return lib.web.webview.WebViewPoolProvider.getPool();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseWebView();
        // Cleared after release so getWebView returns null and a later release is a no-op.
        webView = null;
    }

    public void setAutoRecycle(boolean autoRecycle) {
        this.autoRecycle = autoRecycle;
    }

    public TTWebView getWebView() {
        return webView;
    }
}
