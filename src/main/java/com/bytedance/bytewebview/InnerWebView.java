/*
 * A WebView subclass that, while interception is on, reports each navigation (URL loads, data
 * loads, posts, reloads) and each window focus change to a per-instance client wrapper. In that
 * mode it also registers clients with the wrapper instead of the platform. Touch dispatch,
 * interception, touch handling and overscroll are first offered to a direct parent implementing
 * the input listener interface, which can consume them. Scroll changes, overscroll results and
 * drawing are reported to that parent afterwards. A static counter of factory-built instances
 * marks the first one as a cold start for init-time reporting and page stats.
 */
package com.bytedance.bytewebview;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.web.wrapper.ByteWebClientWrapper;
import webview.client.log.LogUtils;
import webview.client.stats.EventReporter;
import webview.client.stats.WebLoadParams;
import webview.client.stats.WebPageState;
import webview.client.stats.WebViewHandler;
import webview.client.WebViewInputListener;

import org.json.JSONException;
import org.json.JSONObject;

public class InnerWebView extends android.webkit.WebView {
    /**
     * Only newInstance increments this, so views built directly through a constructor never affect
     * first-instance detection.
     */
    public static final AtomicInteger instanceCount = new AtomicInteger(0);

    public final ByteWebClientWrapper delegate;
    /**
     * Reset to false in every constructor; when true, load methods notify the delegate first and
     * client setters go to the delegate instead of the platform.
     */
    public boolean enableIntercept;

    /**
     * Holds the last client passed to the setter in either mode, so the compat getters can return
     * it even when the platform never received it.
     */
    public WebChromeClient webChromeClient;
    public WebViewClient webViewClient;

    public WebLoadParams monitorConfig;

    public InnerWebView(Context context) {
        super(context);
        delegate = new ByteWebClientWrapper();
        enableIntercept = false;
        init();
    }

    /**
     * Returns true for every url, including null.
     */
    public boolean canLoadCache(String url) {
        return true;
    }

    public InnerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new ByteWebClientWrapper();
        enableIntercept = false;
        init();
    }

    /**
     * Runs last in each constructor, after the delegate is assigned, so the wrapper is attached to
     * this view exactly once per instance.
     */
    public final void init() {
        delegate.attachWebView(this);
    }

    public InnerWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delegate = new ByteWebClientWrapper();
        enableIntercept = false;
        init();
    }

    @Override
    public void loadUrl(@Nullable String url) {
        // The delegate hears about the load before the platform starts it, with the same url,
        // which may be null.
        if (enableIntercept) {
            delegate.onLoadUrl(this, url);
        }
        super.loadUrl(url);
    }

    public static int getsInstanceCount() {
        return instanceCount.get();
    }

    public static InnerWebView newInstance(@NonNull Context context) {
        long start = SystemClock.uptimeMillis();
        InnerWebView webView = new InnerWebView(context);
        // Read after construction but before the increment: the first call sees 0 and reports a
        // first load, leaving the counter at 1; the next call sees 1 and does not.
        boolean isFirstLoad = instanceCount.get() == 0;
        // The measured interval covers only the constructor, not the stats lookup or reporting.
        long end = SystemClock.uptimeMillis() - start;
        reportInitTime(end, isFirstLoad);
        if (isFirstLoad) {
            WebPageState pageStats = webView.getStatInfo();
            if (pageStats != null) {
                pageStats.setFirstLoad(true);
            }
        }
        instanceCount.getAndIncrement();
        return webView;
    }

    public static void reportInitTime(long time, boolean firstLoad) {
        JSONObject params = new JSONObject();
        try {
            params.put("webview_init_time", time);
            // Sends 0 for the first instance and 1 for any later one, as the report's second
            // argument.
            int isColdStart = firstLoad ? 0 : 1;
            EventReporter.report("bw_webview_init", isColdStart, params, null);
        } catch (JSONException e) {
            LogUtils.error("ByteWebView", "", e);
        }
    }

    @Override
    public void loadData(String data, @Nullable String mimeType, @Nullable String encoding) {
        if (enableIntercept) {
            // Reports the fixed marker "data" rather than the page content.
            delegate.onLoadUrl(this, "data");
        }
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (enableIntercept) {
            delegate.onLoadUrl(this, url);
        }
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void loadDataWithBaseURL(@Nullable String baseUrl, String data, @Nullable String mimeType, @Nullable String encoding, @Nullable String historyUrl) {
        if (enableIntercept) {
            // String concatenation turns a null base URL into the literal suffix "null".
            delegate.onLoadUrl(this, "dataWithBaseURL:" + baseUrl);
        }
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        if (enableIntercept) {
            delegate.onLoadUrl(this, url);
        }
        super.postUrl(url, postData);
    }

    @Override
    public void setWebChromeClient(@Nullable WebChromeClient client) {
        webChromeClient = client;
        // In intercept mode the platform setter is skipped here; superSetWebChromeClient sets the
        // platform client directly, bypassing this branch.
        if (enableIntercept) {
            delegate.setWebChromeClient(client);
            return;
        }
        super.setWebChromeClient(client);
    }

    @Override
    public void setWebViewClient(@Nullable WebViewClient client) {
        webViewClient = client;
        if (enableIntercept) {
            delegate.setWebViewClient(client);
            return;
        }
        super.setWebViewClient(client);
    }

    @Override
    public void reload() {
        if (enableIntercept) {
            // Reports the current URL, which is null if nothing has loaded yet.
            delegate.onLoadUrl(this, getUrl());
        }
        super.reload();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (enableIntercept) {
            delegate.onFocusChanged(this, hasWindowFocus);
        }
        super.onWindowFocusChanged(hasWindowFocus);
    }

    public void setMonitorConfig(WebLoadParams config) {
        this.monitorConfig = config;
        // Every call both stores the config and forwards it to the delegate, including repeated or
        // null configs.
        delegate.onWebEvent(config);
    }

    @Override
    @Nullable
    public WebChromeClient getWebChromeClient() {
        // Returns the platform's client, which in intercept mode can differ from the stored field.
        return super.getWebChromeClient();
    }

    public WebChromeClient getWebChromeClientCompat() {
        // Creates a default client on first use and registers it through the overriding setter, so
        // it follows the current intercept routing; later calls return the stored one.
        if (this.webChromeClient == null) {
            this.webChromeClient = new WebChromeClient();
            setWebChromeClient(this.webChromeClient);
        }
        return webChromeClient;
    }

    @Override
    public WebViewClient getWebViewClient() {
        // As with the chrome client, this can differ from the stored field while intercepting.
        return super.getWebViewClient();
    }

    public WebViewClient getWebViewClientCompat() {
        // Same lazy creation as the chrome client: a default client registered through the routed
        // setter.
        if (this.webViewClient == null) {
            this.webViewClient = new WebViewClient();
            setWebViewClient(this.webViewClient);
        }
        return webViewClient;
    }

    @Nullable
    public WebViewHandler getWebViewMonitor() {
        return delegate.getCallbackHandler();
    }

    @Nullable
    public WebPageState getStatInfo() {
        return delegate.getPageStats();
    }

    public void setEnableIntercept(boolean enable) {
        enableIntercept = enable;
        // Mirrors the flag into the delegate's foreground state; clients already set are not
        // re-routed, so toggling only affects later calls.
        delegate.setForeground(enable);
        LogUtils.info("ByteWebView", "enable intercept " + enable);
    }

    public boolean getEnableIntercept() {
        return enableIntercept;
    }

    public WebLoadParams getMonitorConfig() {
        return monitorConfig;
    }

    public void setEnableIesIntercept(boolean enable) {
        // Changes only the delegate's monitor flag and leaves enableIntercept untouched.
        delegate.setMonitorEnabled(enable);
        LogUtils.info("ByteWebView", "enable ies intercept " + enable);
    }

    public void superSetWebViewClient(@Nullable WebViewClient client) {
        // Goes straight to the platform regardless of intercept mode and does not update the
        // stored field.
        super.setWebViewClient(client);
    }

    public void superSetWebChromeClient(@Nullable WebChromeClient client) {
        super.setWebChromeClient(client);
    }

    @Nullable
    private WebViewInputListener getParentWeb() {
        // Only the direct parent is checked, not further ancestors; a detached view has no parent,
        // so this yields null.
        ViewParent parent = getParent();
        if (parent instanceof WebViewInputListener) {
            return (WebViewInputListener) parent;
        } else {
            return null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean consumed = false;
        final WebViewInputListener parent = getParentWeb();

        if (parent != null) {
            // The parent's onInterceptTouch runs first; returning true stops the WebView from
            // seeing the event at all.
            consumed = parent.onInterceptTouch(event);
        }
        if (!consumed) {
            consumed = super.dispatchTouchEvent(event);
        }

        return consumed;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean consumed = false;
        final WebViewInputListener parent = getParentWeb();

        if (parent != null) {
            // The view's intercept hook maps to the listener's onTouch, and a true result skips
            // the platform's own intercept logic.
            consumed = parent.onTouch(event);
        }
        if (!consumed) {
            consumed = super.onInterceptTouchEvent(event);
        }

        return consumed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = false;
        final WebViewInputListener parent = getParentWeb();
        if (parent != null) {
            // The view's touch handler maps to the listener's onDispatchTouch, again consuming the
            // event when it returns true.
            consumed = parent.onDispatchTouch(event);
        }
        if (!consumed) {
            consumed = super.onTouchEvent(event);
        }
        return consumed;
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,
                                int maxOverScrollY, boolean isTouchEvent) {
        boolean concussed = false;
        final WebViewInputListener parent = getParentWeb();
        if (parent != null) {
            // A true result from the parent skips the platform overscroll, so super never applies
            // the scroll deltas.
            concussed = parent.onFlingScroll(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }
        if (!concussed) {
            concussed = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }
        return concussed;
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Super runs first and the parent is then told the resulting offsets and clamp flags; the
        // parent cannot veto here.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        final WebViewInputListener parent = getParentWeb();
        if (parent != null) {
            parent.onScrollStateChanged(scrollX, scrollY, clampedX, clampedY);
        }

    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        final WebViewInputListener parent = getParentWeb();
        if (parent != null) {
            // Forwards new and old scroll offsets after the platform has updated its own state.
            parent.onOverScrolled2(l, t, oldl, oldt);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The parent's overlay is drawn after the WebView content, so it appears on top.
        super.draw(canvas);
        WebViewInputListener parent = getParentWeb();
        if (parent != null) {
            parent.onDrawOverlay(canvas);
        }
    }


}
