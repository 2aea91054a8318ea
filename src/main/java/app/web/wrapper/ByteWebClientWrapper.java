/*
 * Sits between an InnerWebView and the outer bytewebview WebView that contains it, relaying every
 * engine callback to page statistics and to the client set on that outer view. attachWebView
 * installs this class's own webClient and chromeClient on the inner view, registers for attach and
 * detach events, and creates the WebViewHandler that collects load statistics. Most callbacks run
 * the base client first (it holds any delegate given to setWebViewClient or setWebChromeClient).
 * They then report to the handler, and to WebMonitor when both the global and the per-instance
 * monitor flags are on. Finally they forward to the parent's listener, passing that parent in
 * place of the inner view. Resource requests that the base does not answer fall through to
 * loadCachedResponse, which tries the offline interceptor and then the resource cache.
 * attachWebView must run before getBoundWebView, loadCachedResponse or any callback, because they
 * dereference webView without a null check.
 */
package app.web.wrapper;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.ClientCertRequest;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bytedance.bytewebview.InnerWebView;

import app.web.analytics.page.monitor.WebMonitor;
import app.webcache.PreloadRegistry;
import app.webcache.ResourceCacheManager;
import app.webcache.api.CacheEntry;
import webview.client.ChromeClient;
import webview.client.WebViewClientBase;
import app.web.core.config.WebConfigManager;
import app.web.core.log.LogUtils;
import app.offline2.OfflineInterceptor;
import app.web.core.stats.WebLoadParams;
import app.web.core.stats.WebPageState;
import app.web.core.stats.WebViewHandler;

/**
 * 包装InnerWebView的回调，并转发给外层ByteWebView设置的client
 */
public class ByteWebClientWrapper implements View.OnAttachStateChangeListener {
    /**
     * Stays null until attachWebView runs. Every use checks for null, so stats calls made before
     * attachment are silently dropped rather than failing.
     */
    @Nullable
    public WebViewHandler callbackHandler;

    /**
     * The wrapped inner view, assigned at the end of attachWebView. getBoundWebView and
     * loadCachedResponse use it unchecked, so they require attachment first.
     */
    public InnerWebView webView;

    /**
     * Installs the wrapper clients directly on the inner view, so engine callbacks always pass
     * through this class before reaching any delegate. A second call creates a fresh
     * WebViewHandler, so statistics gathered under the previous handler are no longer reachable
     * from here.
     */
    public void attachWebView(InnerWebView webView) {
        webView.superSetWebViewClient(webClient);
        webView.superSetWebChromeClient(chromeClient);
        webView.addOnAttachStateChangeListener(this);

        callbackHandler = new WebViewHandler(webView);
        this.webView = webView;
    }

    /**
     * Forwards the foreground state to the stats handler. Before attachWebView there is no
     * handler, so the call has no effect.
     */
    public void setForeground(boolean isForeground) {
        if (null != callbackHandler) {
            callbackHandler.setForeground(isForeground);
        }
    }

    /**
     * Returns null until attachWebView has created the handler, so callers must handle a null
     * result.
     */
    public WebPageState getPageStats() {
        if (null != callbackHandler) {
            return callbackHandler.getPageStats();
        }
        return null;
    }

    @Nullable
    public WebViewHandler getCallbackHandler() {
        return callbackHandler;
    }

    /**
     * The cast assumes v is a WebView. This listener is only registered on the inner view in
     * attachWebView, which is what makes that hold.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        if (null != callbackHandler) {
            callbackHandler.onViewAttached((WebView) v);
        }
    }

    /**
     * Mirrors onViewAttachedToWindow, with the same cast assumption and the same null guard on the
     * handler.
     */
    @Override
    public void onViewDetachedFromWindow(View v) {
        if (null != callbackHandler) {
            callbackHandler.onViewDetached((WebView) v);
        }
    }

    /**
     * 如果为true，将会统计web页面加载过程的健康度.
     */
    public boolean monitorEnabled;

    /**
     * Per-instance switch, false by default. WebMonitor receives events only when this is true and
     * WebConfigManager's global monitor switch is also on. For example, global on with this false
     * sends nothing to the monitor.
     */
    public void setMonitorEnabled(boolean enabled) {
        monitorEnabled = enabled;
    }

    /**
     * Returns the inner view's direct parent only when that parent is the outer bytewebview
     * WebView. If the inner view is unparented or wrapped in another layout, this returns null.
     * Both listener getters then return null, and all parent forwarding is skipped.
     */
    @Nullable
    public com.bytedance.bytewebview.WebView getBoundWebView() {
        ViewParent parent = webView.getParent();
        if (parent instanceof com.bytedance.bytewebview.WebView) {
            return (com.bytedance.bytewebview.WebView) parent;
        }
        return null;
    }

    /**
     * Single final client instance reused for the wrapper's whole life. setWebViewClient only
     * swaps its delegate and never replaces this object, so the inner view keeps pointing at it.
     */
    public final WebClientBase webClient = new WebClientBase() {
        // Unlike most callbacks here, the base runs last. The stats handler, the monitor and the
        // parent's client all see the page start before the base does.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (null != callbackHandler) {
                callbackHandler.onPageStarted(view, url);
            }

            if (WebConfigManager.getInstance().isMonitorEnabled() && monitorEnabled) {
                WebMonitor.getInstance().onPageStarted(view, url, favicon);
            }

            WebViewClientBase delegate = getWebViewClientListener();
            if (delegate != null) {
                delegate.onPageStarted(getBoundWebView(), url, favicon);
            }
            super.onPageStarted(view, url, favicon);
        }

        // The handler counts every request before anything else. A non-null response from the base
        // wins. Otherwise the parent's client is notified and the local caches are tried. For
        // example, base null, no offline entry and a resource-cache entry yields the cache-built
        // response. WebView invokes this off the main thread, so the handler and cache calls here
        // run on that thread too.
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (WebConfigManager.getInstance().isLogEnabled()) {
                LogUtils.d("bw_ByteWebClientWrapper", "byte_webview_shouldInterceptRequest   url = " + url);
            }
            if (null != callbackHandler) {
                callbackHandler.onInterceptRequest(url);
            }
            WebResourceResponse response = super.shouldInterceptRequest(view, url);
            if (null == response) {
                // This runs only when the base gave no response. The response returned below comes
                // from the base or from loadCachedResponse, not from this call.
                WebViewClientBase delegate = getWebViewClientListener();    //这不是系统的回调
                if (delegate != null) {
                    delegate.shouldInterceptRequest(getBoundWebView(), url);
                }
            }
            // onResponseIntercepted marks only base-supplied responses. Cache hits are reported
            // separately through onCacheHit inside loadCachedResponse.
            if (null != response) {
                if (null != callbackHandler) {
                    callbackHandler.onResponseIntercepted(url);
                }
                return response;
            } else {
                //可能是cache
                return loadCachedResponse(url);
            }
        }

        // The result is always the base's answer. The parent's client is consulted only when the
        // base declines the key event.
        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            boolean handled = super.shouldOverrideKeyEvent(view, event);
            if (!handled) {
                WebViewClientBase delegate = getWebViewClientListener();
                if (delegate != null) {
                    delegate.shouldOverrideKeyEvent(getBoundWebView(), event);
                }
            }
            return handled;
        }

        // Same rule as the key event. Whether loading is overridden is decided by the base alone,
        // and the parent's client is told only when the base returns false.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean handled = super.shouldOverrideUrlLoading(view, url);
            if (!handled) {
                WebViewClientBase delegate = getWebViewClientListener();
                if (delegate != null) {
                    delegate.shouldOverrideUrlLoading(getBoundWebView(), url);
                }
            }
            return handled;
        }

        // Request-based variant for API 24 and above, following the same base-decides pattern as
        // the string version.
        @RequiresApi(24)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            boolean handled = super.shouldOverrideUrlLoading(view, request);
            if (!handled) {
                WebViewClientBase delegate = getWebViewClientListener();
                if (delegate != null) {
                    delegate.shouldOverrideUrlLoading(getBoundWebView(), request);
                }
            }
            return handled;
        }

        // Legacy error callback. The stats handler gets the code and failing URL but not the
        // description, which only the parent's client receives.
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (null != callbackHandler) {
                callbackHandler.onReceivedError(view, errorCode, failingUrl);
            }

            WebViewClientBase delegate = getWebViewClientListener();
            if (delegate != null) {
                delegate.onReceivedError(getBoundWebView(), errorCode, description, failingUrl);
            }
        }

        // API 23 error variant. The request and error objects go unchanged to the base, the
        // handler and the parent's client, in that order.
        @RequiresApi(23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (null != callbackHandler) {
                callbackHandler.onReceivedError(view, request, error);
            }

            WebViewClientBase delegate = getWebViewClientListener();
            if (delegate != null) {
                delegate.onReceivedError(getBoundWebView(), request, error);
            }
        }

        // HTTP error responses take the same route as load errors: base, then stats handler, then
        // parent's client.
        @RequiresApi(23)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (null != callbackHandler) {
                callbackHandler.onReceivedHttpError(view, request, errorResponse);
            }

            WebViewClientBase delegate = getWebViewClientListener();
            if (delegate != null) {
                delegate.onReceivedHttpError(getBoundWebView(), request, errorResponse);
            }
        }

        // Pure relay. Both messages pass untouched to the base and then to the parent's client.
        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
            WebViewClientBase delegate = getWebViewClientListener();
            if (delegate != null) {
                delegate.onFormResubmission(getBoundWebView(), dontResend, resend);
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            WebViewClientBase delegate = getWebViewClientListener();
            if (delegate != null) {
                delegate.doUpdateVisitedHistory(getBoundWebView(), url, isReload);
            }
        }

        // The SslErrorHandler itself goes only to the base and the parent's client. The stats
        // handler receives just the error, so it cannot proceed or cancel the load.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            if (WebConfigManager.getInstance().isLogEnabled()) {
                LogUtils.d("bw_ByteWebClientWrapper", "byte_webview_onReceivedSslError   ");
            }
            if (null != callbackHandler) {
                callbackHandler.onReceivedSslError(view, error);
            }
            WebViewClientBase delegate = getWebViewClientListener();
            if (delegate != null) {
                delegate.onReceivedSslError(getBoundWebView(), handler, error);
            }
        }

        // The client certificate request object is forwarded unchanged after the base has seen it.
        @RequiresApi(21)
        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            super.onReceivedClientCertRequest(view, request);
            WebViewClientBase delegate = getWebViewClientListener();
            if (delegate != null) {
                delegate.onReceivedClientCertRequest(getBoundWebView(), request);
            }
        }

        // Relays HTTP auth with host and realm unchanged to the base and then to the parent's
        // client.
        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
            WebViewClientBase delegate = getWebViewClientListener();
            if (delegate != null) {
                delegate.onReceivedHttpAuthRequest(getBoundWebView(), handler, host, realm);
            }
        }

        @Override
        public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
            super.onReceivedLoginRequest(view, realm, account, args);
            WebViewClientBase delegate = getWebViewClientListener();
            if (delegate != null) {
                delegate.onReceivedLoginRequest(getBoundWebView(), realm, account, args);
            }
        }

        // The parent's client receives this event through onLoadResource, so that listener sees
        // the committed page URL as well as each loaded resource URL.
        @RequiresApi(23)
        @Override
        public void onPageCommitVisible(WebView view, String url) {

            super.onPageCommitVisible(view, url);
            WebViewClientBase delegate = getWebViewClientListener();
            if (delegate != null) {
                delegate.onLoadResource(getBoundWebView(), url);
            }
        }

        // The base is notified before the stats handler, and the handler before the parent's
        // client. This matches the order used by the error callbacks.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (null != callbackHandler) {
                callbackHandler.onPageFinished(view, url);
            }

            WebViewClientBase delegate = getWebViewClientListener();
            if (delegate != null) {
                delegate.onPageFinished(getBoundWebView(), url);
            }
        }

        // Resource loads skip the stats handler entirely and go only to the base and the parent's
        // client.
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            WebViewClientBase delegate = getWebViewClientListener();
            if (delegate != null) {
                delegate.onLoadResource(getBoundWebView(), url);
            }
        }

        // API 26. The returned value is the base's result alone, and the parent's client hears
        // about the crash only when the base returns false.
        @RequiresApi(26)
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            boolean handled = super.onRenderProcessGone(view, detail);
            if (!handled) {
                WebViewClientBase delegate = getWebViewClientListener();
                if (delegate != null) {
                    delegate.onRenderProcessGone(getBoundWebView(), detail);
                }
            }
            return handled;
        }

        // API 27. The SafeBrowsingResponse callback is handed to the base and then to the parent's
        // client without inspection.
        @RequiresApi(27)
        @Override
        public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
            super.onSafeBrowsingHit(view, request, threatType, callback);
            WebViewClientBase delegate = getWebViewClientListener();
            if (delegate != null) {
                delegate.onSafeBrowsingHit(getBoundWebView(), request, threatType, callback);
            }
        }

        // Both scale values pass through unchanged.
        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
            WebViewClientBase delegate = getWebViewClientListener();
            if (delegate != null) {
                delegate.onScaleChanged(getBoundWebView(), oldScale, newScale);
            }
        }

        @Override
        public void onTooManyRedirects(WebView view, Message dontResend, Message resend) {
            super.onTooManyRedirects(view, dontResend, resend);
            WebViewClientBase delegate = getWebViewClientListener();
            if (delegate != null) {
                delegate.onTooManyRedirects(getBoundWebView(), dontResend, resend);
            }
        }

        @Override
        public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
            super.onUnhandledKeyEvent(view, event);
            WebViewClientBase delegate = getWebViewClientListener();
            if (delegate != null) {
                delegate.onUnhandledKeyEvent(getBoundWebView(), event);
            }
        }

        // API 21 request variant. url stays null when the request or its URL is null, and that
        // null is then passed to the handler and to loadCachedResponse. Apart from how the URL is
        // obtained, the flow matches the string-based version.
        @RequiresApi(21)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = null;
            if (request != null && request.getUrl() != null) {
                url = request.getUrl().toString();
            }
            if (WebConfigManager.getInstance().isLogEnabled()) {
                LogUtils.d("bw_ByteWebClientWrapper", "byte_webview_shouldInterceptRequest url = " + url);
            }
            if (null != callbackHandler) {
                callbackHandler.onInterceptRequest(url);
            }
            WebResourceResponse response = super.shouldInterceptRequest(view, request);
            if (null == response) {
                WebViewClientBase delegate = getWebViewClientListener();
                if (delegate != null) {
                    delegate.shouldInterceptRequest(getBoundWebView(), request);
                }
            }
            // As in the string variant, onResponseIntercepted fires only for base responses, and
            // misses fall back to the local caches.
            if (null != response) {
                if (null != callbackHandler) {
                    callbackHandler.onResponseIntercepted(url);
                }
                return response;
            } else {
                //可能是cache
                return loadCachedResponse(url);
            }
        }
    };

    /**
     * Looked up on each call, so it tracks whatever client is currently set on the parent. It
     * returns null when the inner view is not inside the outer WebView.
     */
    public ChromeClient getWebChromeClientListener() {
        com.bytedance.bytewebview.WebView view = getBoundWebView();
        return null != view ? view.getWebChromeClient() : null;
    }

    /**
     * Same lookup as the chrome listener. A null result makes every webClient callback skip parent
     * forwarding.
     */
    public WebViewClientBase getWebViewClientListener() {
        com.bytedance.bytewebview.WebView view = getBoundWebView();
        return null != view ? view.getWebViewClient() : null;
    }

    /**
     * Reinstalls webClient on the inner view, when attached, so the wrapper stays in front. The
     * given client, which may be null, becomes the base's delegate. Before attachment only the
     * delegate is stored, and attachWebView installs webClient later.
     */
    public void setWebViewClient(@Nullable WebViewClient client) {
        if (null != webView) {
            webView.superSetWebViewClient(webClient);
        }
        webClient.setDelegate(client);
    }

    /**
     * Final chrome client shared for the wrapper's life. Its boolean callbacks let the base decide
     * and consult the parent's client only when the base returns false.
     */
    public final ChromeClientBase chromeClient = new ChromeClientBase() {
        // For example, a base that returns true for an alert keeps it from the parent's client.
        // The returned value is always the base's.
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            boolean handled = super.onJsAlert(view, url, message, result);
            if (!handled) {
                ChromeClient delegate = getWebChromeClientListener();
                if (delegate != null) {
                    delegate.onJsAlert(getBoundWebView(), url, message, result);
                }
            }

            return handled;
        }

        // Same base-first rule as the alert. The JsResult is handed on unchanged, so the parent's
        // client answers the same confirmation object.
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            boolean handled = super.onJsConfirm(view, url, message, result);
            if (!handled) {
                ChromeClient delegate = getWebChromeClientListener();
                if (delegate != null) {
                    delegate.onJsConfirm(getBoundWebView(), url, message, result);
                }
            }

            return handled;
        }

        // The prompt's default value and JsPromptResult reach the parent's client unchanged, but
        // only when the base declines.
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            boolean handled = super.onJsPrompt(view, url, message, defaultValue, result);
            if (!handled) {
                ChromeClient delegate = getWebChromeClientListener();
                if (delegate != null) {
                    delegate.onJsPrompt(getBoundWebView(), url, message, defaultValue, result);
                }
            }

            return handled;
        }

        // Before-unload dialogs follow the same base-first rule as alert and confirm.
        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            boolean handled = super.onJsBeforeUnload(view, url, message, result);
            if (!handled) {
                ChromeClient delegate = getWebChromeClientListener();
                if (delegate != null) {
                    delegate.onJsBeforeUnload(getBoundWebView(), url, message, result);
                }
            }

            return handled;
        }

        // Progress goes to the base, the stats handler and, when both monitor switches are on, to
        // WebMonitor. The parent's client is notified last.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            if (null != callbackHandler) {
                callbackHandler.onProgressChanged(newProgress);
            }
            if (WebConfigManager.getInstance().isMonitorEnabled() && monitorEnabled) {
                WebMonitor.getInstance().onProgressChanged(view, newProgress);
            }

            ChromeClient delegate = getWebChromeClientListener();
            if (delegate != null) {
                delegate.onProgressChanged(getBoundWebView(), newProgress);
            }
        }

        // The stats handler is only told that a title arrived. The title text itself goes to the
        // base and the parent's client.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (null != callbackHandler) {
                callbackHandler.onReceivedTitle();
            }

            ChromeClient delegate = getWebChromeClientListener();
            if (delegate != null) {
                delegate.onReceivedTitle(getBoundWebView(), title);
            }
        }

        // The parent's client receives the outer view rather than the closing window passed in
        // here.
        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            ChromeClient delegate = getWebChromeClientListener();
            if (delegate != null) {
                delegate.onCloseWindow(getBoundWebView());
            }
        }

        // Relays the favicon bitmap unchanged.
        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
            ChromeClient delegate = getWebChromeClientListener();
            if (delegate != null) {
                delegate.onReceivedIcon(getBoundWebView(), icon);
            }
        }

        // Answered by the base alone. The parent's client is not asked for a loading view.
        @Override
        public View getVideoLoadingProgressView() {
            View view = super.getVideoLoadingProgressView();
            return view;
        }

        // The parent's client receives the custom view but a new, empty
        // ChromeClient.CustomViewCallback rather than the platform callback passed to the base.
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            ChromeClient delegate = getWebChromeClientListener();
            if (delegate != null) {
                delegate.onShowCustomView(view, new ChromeClient.CustomViewCallback() {
                });
            }
        }

        // Plain relay with no arguments, base first.
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            ChromeClient delegate = getWebChromeClientListener();
            if (delegate != null) {
                delegate.onHideCustomView();
            }
        }

        // Base decides; the parent's client sees the request and resultMsg only when the base
        // returns false.
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            boolean handled = super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            if (!handled) {
                ChromeClient delegate = getWebChromeClientListener();
                if (delegate != null) {
                    delegate.onCreateWindow(getBoundWebView(), isDialog, isUserGesture, resultMsg);
                }
            }
            return handled;
        }

        // The parent's client gets the outer view in place of the view requesting focus.
        @Override
        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);
            ChromeClient delegate = getWebChromeClientListener();
            if (delegate != null) {
                delegate.onRequestFocus(getBoundWebView());
            }
        }

        // No view argument exists here, so the origin and the permission callback are forwarded
        // unchanged.
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            ChromeClient delegate = getWebChromeClientListener();
            if (delegate != null) {
                delegate.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        }

        // No arguments. The base is notified first, then the parent's client.
        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
            ChromeClient delegate = getWebChromeClientListener();
            if (delegate != null) {
                delegate.onGeolocationPermissionsHidePrompt();
            }
        }

        @Override
        public boolean onJsTimeout() {
            boolean handled = super.onJsTimeout();
            if (handled) {
                ChromeClient delegate = getWebChromeClientListener();
                if (delegate != null) {
                    delegate.onJsTimeout();
                }
            }
            return handled;
        }

        // API 21. The same PermissionRequest object reaches the base and then the parent's client.
        @RequiresApi(21)
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            super.onPermissionRequest(request);
            ChromeClient delegate = getWebChromeClientListener();
            if (delegate != null) {
                delegate.onPermissionRequest(request);
            }
        }

        // Mirrors onPermissionRequest for cancellation, with the same object passed to both.
        @RequiresApi(21)
        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            super.onPermissionRequestCanceled(request);
            ChromeClient delegate = getWebChromeClientListener();
            if (delegate != null) {
                delegate.onPermissionRequestCanceled(request);
            }
        }

        // Base-first rule. A message the base consumes, by returning true, never reaches the
        // parent's client.
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            boolean handled = super.onConsoleMessage(consoleMessage);
            if (!handled) {
                ChromeClient delegate = getWebChromeClientListener();
                if (delegate != null) {
                    delegate.onConsoleMessage(consoleMessage);
                }
            }
            return handled;
        }

        // All quota figures and the updater pass through unchanged.
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater callback) {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, callback);
            ChromeClient delegate = getWebChromeClientListener();
            if (delegate != null) {
                delegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, callback);
            }
        }

        // The updater may be null, and it is forwarded as received.
        @Override
        public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, @Nullable WebStorage.QuotaUpdater quotaUpdater) {
            super.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
            ChromeClient delegate = getWebChromeClientListener();
            if (delegate != null) {
                delegate.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
            }
        }

        // Relays the touch icon URL and the precomposed flag unchanged.
        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
            ChromeClient delegate = getWebChromeClientListener();
            if (delegate != null) {
                delegate.onReceivedTouchIconUrl(getBoundWebView(), url, precomposed);
            }
        }

        // API 21. When the base declines, the parent's client gets the real filePathCallback but a
        // new, empty ChromeClient.FileChooserParams instead of the platform parameters.
        @RequiresApi(21)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            boolean handled = super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            if (!handled) {
                ChromeClient delegate = getWebChromeClientListener();
                if (delegate != null) {
                    delegate.onShowFileChooser(getBoundWebView(), filePathCallback, new ChromeClient.FileChooserParams() {
                    });
                }
            }
            return handled;
        }

        // Older console variant. Unlike the ConsoleMessage overload, it always forwards to the
        // parent's client regardless of the base.
        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            super.onConsoleMessage(message, lineNumber, sourceID);
            ChromeClient delegate = getWebChromeClientListener();
            if (delegate != null) {
                delegate.onConsoleMessage(message, lineNumber, sourceID);
            }
        }

        // Orientation-aware variant with the same empty-callback substitution as the two-argument
        // onShowCustomView.
        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            super.onShowCustomView(view, requestedOrientation, callback);
            ChromeClient delegate = getWebChromeClientListener();
            if (delegate != null) {
                delegate.onShowCustomView(view, requestedOrientation, new ChromeClient.CustomViewCallback() {
                });
            }
        }
    };

    /**
     * Same approach as setWebViewClient. It reattaches chromeClient to the inner view when
     * present, then swaps only the delegate, which may be null.
     */
    public void setWebChromeClient(@Nullable WebChromeClient client) {
        if (webView != null) {
            webView.superSetWebChromeClient(chromeClient);
        }
        chromeClient.setDelegate(client);
    }

    /**
     * A null URL is ignored entirely, so none of the handler, monitor or log calls fire for it.
     * Otherwise the handler is told first, then the monitor (gated by both switches), then the
     * debug log.
     */
    public void onLoadUrl(WebView webView, String page_original_url) {
        if (null != page_original_url) {
            if (null != callbackHandler) {
                callbackHandler.onLoadUrl(webView, page_original_url);
            }

            if (WebConfigManager.getInstance().isMonitorEnabled() && monitorEnabled) {
                WebMonitor.getInstance().onLoadUrl(webView, page_original_url);
            }

            if (WebConfigManager.getInstance().isLogEnabled()) {
                LogUtils.d("bw_ByteWebClientWrapper", "load url, page_original_url = " + page_original_url);
            }
        }
    }

    /**
     * Passes load parameters straight to the stats handler. The call has no effect before
     * attachWebView.
     */
    public void onWebEvent(WebLoadParams params) {
        if (null != callbackHandler) {
            callbackHandler.onWebEvent(params);
        }
    }

    /**
     * Focus changes only reach the stats handler, not the monitor or any client.
     */
    public void onFocusChanged(WebView view, boolean focused) {
        if (null != callbackHandler) {
            callbackHandler.onFocusChanged(view, focused);
        }
    }

    /**
     * Requires attachWebView first, since webView is used unchecked. A URL the inner view refuses
     * returns null at once. Otherwise the offline interceptor is tried first, then the resource
     * cache, and the resource cache is tried only when ResourceCacheManager has one. For example,
     * offline returns null, the cache exists and holds an entry, so the hit is reported, the key
     * is recorded and a response is built from the entry.
     */
    public WebResourceResponse loadCachedResponse(String url) {
        if (!webView.canLoadCache(url)) {
            return null;
        }
        WebResourceResponse response = OfflineInterceptor.getInstance().interceptRequest(url);
        if (null != response) {
            if (null != callbackHandler) {
                callbackHandler.onCacheHit(url);
            }
            return response;
        } else if (null != ResourceCacheManager.getCache()) {
            CacheEntry entry = WebConfigManager.getInstance().getCacheEntry(url);
            if (null != entry) {
                if (null != callbackHandler) {
                    callbackHandler.onCacheHit(url);
                }

                // Only resource-cache hits record the URL in PreloadRegistry. Offline hits are
                // reported to the handler but never registered there.
                PreloadRegistry.addKey(url);
                return WebConfigManager.getInstance().buildResponse(entry);
            }
        }
        return null;
    }
}
