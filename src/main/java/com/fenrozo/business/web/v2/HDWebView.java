/*
 * Configures a web view at construction and relays its page events to two optional listeners.
 * Every constructor calls setup, which runs initSettings; that applies the settings, extends the
 * user agent, and installs a chrome client and a view client. Those clients read the listeners
 * through the getters at event time, so listeners can be set, swapped or cleared after
 * construction. destroy nulls both listeners before tearing down. Title changes go to the
 * UrlCallback, and page-finished and filtered error events go to the WebViewClientListener.
 */
package com.fenrozo.business.web.v2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.common.utility.Logger;
import com.bytedance.webx.adapter.bytewebview.InnerWebView;
import com.fenrozo.common.utility.context.BaseApplication;

import app.webview.UrlCallback;
import app.webview.WebViewClientListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HDWebView extends InnerWebView {

    /**
     * Shared static helper; setDebugMode affects web contents debugging for every web view in the
     * process, not just this one.
     */
    @NotNull
    public static final DebugHelper COMPANION = new DebugHelper(null);

    /**
     * Receives page titles from the chrome client; while it is null, titles are only logged.
     */
    @Nullable
    public UrlCallback chromeCallback;

    /**
     * Receives page-finished and error events from the view client; while it is null, they are
     * dropped.
     */
    @Nullable
    public WebViewClientListener webViewCallback;


    @SuppressLint({"SetJavaScriptEnabled"})
    public final void initSettings() {
        setEnableIntercept(true);
        WebSettings settings = getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "settings");
        settings.setJavaScriptEnabled(true);
        WebSettings settings2 = getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings2, "settings");
        // Appends to the engine's default agent string rather than replacing it, so a default of
        // "Mozilla/5.0 (...)" becomes "Mozilla/5.0 (...); eh_hd/<version>", with the version read
        // from the application context.
        String userAgent = settings2.getUserAgentString();
        StringBuilder host = new StringBuilder(userAgent);
        if (!Intrinsics.areEqual("hd", "hd")) {
            host.append("; spad/");
            host.append(BaseApplication.Companion.getInstance().getAppContext().getVersion());
        }
        StringBuilder host2 = host.append("; eh_hd/").append(BaseApplication.Companion.getInstance().getAppContext().getVersion());
        WebSettings settings3 = getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings3, "settings");
        settings3.setUserAgentString(host2.toString());
        WebSettings settings4 = getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings4, "settings");
        settings4.setJavaScriptCanOpenWindowsAutomatically(true);
        WebSettings settings5 = getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings5, "settings");
        settings5.setDomStorageEnabled(true);
        WebSettings settings6 = getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings6, "settings");
        // Local file access is turned off here and for file URLs below, while content-provider
        // URLs stay loadable.
        settings6.setAllowFileAccess(false);
        setVerticalScrollBarEnabled(true);
        WebSettings settings7 = getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings7, "settings");
        settings7.setAllowFileAccessFromFileURLs(false);
        WebSettings settings8 = getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings8, "settings");
        settings8.setAllowContentAccess(true);
        WebSettings settings9 = getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings9, "settings");
        settings9.setLoadsImagesAutomatically(true);
        WebSettings settings10 = getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings10, "settings");
        settings10.setUseWideViewPort(true);
        // The clients are installed last, after the settings, and each call replaces any client
        // set earlier on this view.
        initChromeClient();
        initWebViewClient();
    }

    public final void initChromeClient() {
        // Only title changes are handled; the title text is passed to onUrlChanged, so the
        // listener receives a page title, not a URL.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(@Nullable WebView view, @Nullable String title) {
                super.onReceivedTitle(view, title);
                Logger.i("HDWebView", "WebChromeClient onReceivedTitle");
                UrlCallback chromeCallback = HDWebView.this.getChromeCallback();
                if (chromeCallback != null) {
                    chromeCallback.onUrlChanged(title);
                }
            }
        });
    }

    /**
     * Every constructor ends here, so settings and clients are in place before any caller can load
     * a page.
     */
    public final void setup(Context context) {
        initSettings();
    }

    @Override
    public void destroy() {
        // Clearing the listeners first means a client callback arriving during or after teardown
        // finds null and forwards nothing.
        this.webViewCallback = null;
        this.chromeCallback = null;
        super.destroy();
    }

    @Nullable
    public final UrlCallback getChromeCallback() {
        return this.chromeCallback;
    }

    @Nullable
    public final WebViewClientListener getWebViewCallback() {
        return this.webViewCallback;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.d("HDWebView", "SWebView onDetachedFromWindow");
    }

    public final void setChromeCallback(@Nullable UrlCallback chromeCallback) {
        this.chromeCallback = chromeCallback;
    }

    public final void setWebViewCallback(@Nullable WebViewClientListener webViewCallback) {
        this.webViewCallback = webViewCallback;
    }

    public static final class DebugHelper {
        public DebugHelper() {
        }

        /**
         * Only a true flag is passed on; calling with false leaves the current debugging setting
         * as it was.
         */
        public final void setDebugMode(boolean debugMode) {
            if (debugMode) {
                WebView.setWebContentsDebuggingEnabled(debugMode);
            }
        }

        /**
         * Overload taking a marker argument, which is ignored; COMPANION is built through it.
         */
        public DebugHelper(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public final void initWebViewClient() {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(@NotNull WebView view, @NotNull String url) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onPageFinished(view, url);
                WebViewClientListener webViewCallback = HDWebView.this.getWebViewCallback();
                if (webViewCallback != null) {
                    webViewCallback.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(@NotNull WebView view, @NotNull WebResourceRequest request, @Nullable WebResourceError error) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(request, "request");
                super.onReceivedError(view, request, error);
                Logger.i("HDWebView", "onReceivedError, is for main frame " + request.isForMainFrame());
                // Failures of subresources such as images or scripts stop at the log line; only
                // main-frame failures reach the listener.
                if (request.isForMainFrame()) {
                    WebViewClientListener webViewCallback = HDWebView.this.getWebViewCallback();
                    if (webViewCallback != null) {
                        webViewCallback.onReceivedRequestError(view, request, error);
                    }
                }
            }

            @Override
            public void onReceivedHttpError(@NotNull WebView view, @NotNull WebResourceRequest request, @NotNull WebResourceResponse errorResponse) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
                super.onReceivedHttpError(view, request, errorResponse);
                // The favicon filter applies only to subresource requests. For example, a
                // subresource path /static/favicon.ico with status 404 is logged and dropped, and
                // /api/data with 500 is forwarded. A main-frame /favicon.ico is also forwarded
                // because this branch is skipped. The suffix match is case-sensitive, so
                // /FAVICON.ICO is forwarded.
                if (!request.isForMainFrame()) {
                    Uri url = request.getUrl();
                    Intrinsics.checkExpressionValueIsNotNull(url, "request.url");
                    // A URL without a path yields null, which skips the suffix check and forwards
                    // the error.
                    String pathSegment = url.getPath();
                    if (pathSegment != null && StringsKt.endsWith(pathSegment, "/favicon.ico", false)) {
                        Logger.i("HDWebView", "onReceivedHttpError, favicon.ico request err: statusCode=" + errorResponse.getStatusCode() + ", reasonPhrase=" + errorResponse.getReasonPhrase());
                        return;
                    }
                }
                WebViewClientListener webViewCallback = HDWebView.this.getWebViewCallback();
                if (webViewCallback != null) {
                    webViewCallback.onReceivedHttpError(view, request, errorResponse);
                }
            }

            @Override
            public void onReceivedError(@NotNull WebView view, int errorCode, @Nullable String description, @Nullable String failingUrl) {
                Intrinsics.checkNotNullParameter(view, "view");
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.i("HDWebView", "onReceivedError, sdk int is " + Build.VERSION.SDK_INT);
                // From API 23 on, errors are reported through the request-based overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                // Below API 23 this overload is the only error route, so it forwards without any
                // main-frame check.
                WebViewClientListener webViewCallback = HDWebView.this.getWebViewCallback();
                if (webViewCallback != null) {
                    webViewCallback.onReceivedError(view, errorCode, description, failingUrl);
                }
            }
        });
    }

    /**
     * Each constructor checks the context and then calls setup, so a view built from code or
     * inflated from XML is configured the same way.
     */
    public HDWebView(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        setup(context);
    }

    public HDWebView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setup(context);
    }

    public HDWebView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        setup(context);
    }
}
