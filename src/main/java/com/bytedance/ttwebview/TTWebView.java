/*
 * Subclass of the platform WebView that routes every caller-supplied client through one wrapper,
 * applies shared settings at construction, and wraps most navigation, loading and query calls in
 * try/catch so a platform exception is logged and replaced by a fallback value instead of
 * propagating. Each constructor builds its own wrapper, then calls init(), which installs that
 * wrapper as the real client, applies settings and a shared user-agent string, enables cookies and
 * drops three script bridges on older API levels. setWebViewClient and getWebViewClient work on
 * the client held inside the wrapper, and releaseClient clears it, so callers cannot displace the
 * wrapper through the public setter.
 */
package com.bytedance.ttwebview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import lib.web.webview.WebViewClientWrapper;

/*
 * TTWebView
 * 1. fix crash
 * 2. tt ua
 * 3. remove unsafe javascript interfaces
 */
public class TTWebView extends WebView {

    /**
     * Tag for every stack trace logged by the guarded overrides below.
     */
    public static final String TAG = TTWebView.class.getSimpleName();

    //定义一个包装 WebViewClient 的包装类
    public WebViewClientWrapper clientWrapper;

    /**
     * Shared by all instances: built once from the first instance's default user-agent plus a
     * suffix, then reused, so later instances get the same string even if their own default
     * differs.
     */
    public static String userAgent = null;

    public TTWebView(Context context) {
        super(context);
        clientWrapper = new WebViewClientWrapper() {
            private boolean historyPending = false;

            private boolean isBlankUrl(String url) {
                return TextUtils.isEmpty(url) || "about:blank".equalsIgnoreCase(url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
                if (isBlankUrl(url)) {
                    historyPending = true;
                }

                if (historyPending) {
                    webView.clearHistory();
                    webView.invalidate();

                    if (!isBlankUrl(url)) {
                        historyPending = false;
                    }
                }

                // The base wrapper is still called on every update, blank or not, after any
                // clearing.
                super.doUpdateVisitedHistory(webView, url, isReload);
            }
        };

        // Must follow the wrapper assignment, since init() installs clientWrapper.
        init();
    }

    public TTWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same history-clearing wrapper as in the one-argument constructor.
        clientWrapper = new WebViewClientWrapper() {
            private boolean historyPending = false;

            private boolean isBlankUrl(String url) {
                return TextUtils.isEmpty(url) || "about:blank".equalsIgnoreCase(url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
                if (isBlankUrl(url)) {
                    historyPending = true;
                }

                if (historyPending) {
                    webView.clearHistory();
                    webView.invalidate();

                    if (!isBlankUrl(url)) {
                        historyPending = false;
                    }
                }

                super.doUpdateVisitedHistory(webView, url, isReload);
            }
        };
        init();
    }


    public TTWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Same history-clearing wrapper as in the one-argument constructor.
        clientWrapper = new WebViewClientWrapper() {
            private boolean historyPending = false;

            private boolean isBlankUrl(String url) {
                return TextUtils.isEmpty(url) || "about:blank".equalsIgnoreCase(url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
                if (isBlankUrl(url)) {
                    historyPending = true;
                }

                if (historyPending) {
                    webView.clearHistory();
                    webView.invalidate();

                    if (!isBlankUrl(url)) {
                        historyPending = false;
                    }
                }

                super.doUpdateVisitedHistory(webView, url, isReload);
            }
        };
        init();
    }

    /**
     * Called by TTWebViewPlaceholder right after attaching; empty here, so overriding it is the
     * place for per-attach setup.
     */
    public void prepareForAttach() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initSettings() {
        final WebSettings settings = getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setLoadWithOverviewMode(true);

        // Checked again under the class lock because another thread may have built the string
        // while this one waited, so concurrent first constructions build it once.
        if (TextUtils.isEmpty(userAgent)) {
            synchronized (TTWebView.class) {
                if (TextUtils.isEmpty(userAgent)) {
                    // Appends a product token to this view's default user-agent.
                    userAgent = settings.getUserAgentString() + " TTWebView/0.3.10";
                }
            }
        }

        settings.setUserAgentString(userAgent);

        // Mixed content mode exists only from API 21; compatibility mode lets some HTTP
        // subresources load on HTTPS pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public void init() {
        // Calls super directly because this class's setWebViewClient only stores a client inside
        // the wrapper and would not install anything.
        super.setWebViewClient(clientWrapper);
        initSettings();

        // Any Throwable from the cookie manager is swallowed so construction still completes.
        try {
            CookieManager.getInstance().setAcceptCookie(true);
        } catch (Throwable e) {
        }
        removeUnsafeJavascriptInterfaces();
    }

    /**
     * This and the guarded overrides below share one pattern: call super, and on an Exception log
     * the stack trace and return a fallback (false, null, or as noted).
     */
    @Override
    public boolean canGoBack() {
        try {
            return super.canGoBack();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return false;
        }
    }

    @Override
    public boolean canGoBackOrForward(int steps) {
        try {
            return super.canGoBackOrForward(steps);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return false;
        }
    }

    @Override
    public boolean canGoForward() {
        try {
            return super.canGoForward();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return false;
        }
    }

    @Override
    public void clearCache(boolean includeDiskFiles) {
        try {
            super.clearCache(includeDiskFiles);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void clearFormData() {
        try {
            super.clearFormData();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void clearHistory() {
        try {
            super.clearHistory();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void computeScroll() {
        try {
            super.computeScroll();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Clears only the wrapped client; the wrapper itself stays installed, with no client behind it
     * until setWebViewClient is called again.
     */
    public void releaseClient() {
        clientWrapper.setWrappedClient(null);
    }

    public void removeUnsafeJavascriptInterfaces() {
        // removeJavascriptInterface search bar
        if (android.os.Build.VERSION_CODES.HONEYCOMB <= android.os.Build.VERSION.SDK_INT && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }
    }

    /**
     * Falls back to 1 rather than 0 when the platform call fails.
     */
    @Override
    public int getContentHeight() {
        try {
            return super.getContentHeight();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return 1;
        }
    }

    @Override
    public String getOriginalUrl() {
        try {
            String originalUrl = super.getOriginalUrl();
            if (originalUrl != null && originalUrl.startsWith("data:text/html")) {
                String url = super.getUrl();
                if (url != null && url.startsWith("file://")) {
                    originalUrl = url;
                }
            }
            return originalUrl;
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * Reports 100, the finished value, when the platform call fails.
     */
    @Override
    public int getProgress() {
        try {
            return super.getProgress();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return 100;
        }
    }

    @Override
    public String getUrl() {
        try {
            return super.getUrl();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * Returns the caller's client held by the wrapper, not the wrapper actually installed; null
     * after releaseClient or when none was set.
     */
    @Override
    public WebViewClient getWebViewClient() {
        return clientWrapper.getWrappedClient();
    }

    @Override
    public void goBackOrForward(int steps) {
        try {
            super.goBackOrForward(steps);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void goForward() {
        try {
            super.goForward();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        try {
            super.loadData(data, mimeType, encoding);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        try {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void loadUrl(String url) {
        try {
            super.loadUrl(url);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Catches Throwable, not just Exception, so errors are also logged and the event is reported
     * as not handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = false;
        try {
            result = super.onTouchEvent(ev);
        } catch (Throwable t) {
            Log.e(TAG, Log.getStackTraceString(t));
        }
        return result;
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        try {
            super.postUrl(url, postData);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void reload() {
        try {
            super.reload();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        try {
            super.setBackgroundColor(color);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void setDownloadListener(DownloadListener listener) {
        try {
            super.setDownloadListener(listener);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        try {
            super.setWebChromeClient(client);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Stores the client inside the wrapper instead of installing it, so the history-clearing
     * wrapper stays in front of it.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        clientWrapper.setWrappedClient(client);
    }

    @Override
    public void stopLoading() {
        try {
            super.stopLoading();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        try {
            super.loadUrl(url, additionalHttpHeaders);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Skips the call below API 19, where the static platform method does not exist.
     */
    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(enabled);
        }
    }
}
