/*
 * Connects a WebViewContainer's scroll, draw and touch hooks, and its WebViewClient and
 * WebChromeClient callbacks, to listeners found in the surrounding view hierarchy. The outer
 * plugin subscribes an anonymous hook object to named container events. In init it hands two inner
 * handler plugins to the registrar, paired with the container's extendable clients. Every callback
 * looks its listener up fresh: a ContainerListener from the parent of the object a() returns, and
 * a WebClientListener or ChromeListener from the enclosing WebView. When that WebView is missing,
 * nothing is forwarded. Boolean touch and scroll hooks let the listener claim an event before
 * super runs, whereas client callbacks run super first and only then tell the listener.
 */
package app.webview.client;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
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

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bytedance.webx.adapter.bytewebview.WebView;
import com.bytedance.webx.core.webview.WebViewContainer;

import app.plugin.Plugin;
import app.plugin.Strategy;
import app.web.core.ext.webx.chrome.BitmapDensityHelp;
import app.webx.chrome.EventChromeClient;
import app.web.core.view.webview.ChromeListener;
import app.web.core.view.webview.ContainerListener;
import app.web.core.view.webview.WebClientListener;

/**
 * Plugin typed over WebViewContainer and marked Strategy.Lazy. It owns one hook object and two
 * inner handler plugins, and every lookup of the WebView or of a listener starts from getData(),
 * whose result is used as the container.
 */
public class WebViewContainerBridge extends Plugin<WebViewContainer> implements Strategy.Lazy {

    /**
     * Within this code, only WebClientHandler.isCacheable reads this flag. The dispatch methods
     * never check it, so its only effect here comes through that isCacheable result.
     */
    public boolean webClientEnabled = true;
    /**
     * Read only by ChromeClientHandler.isCacheable, in the same way as webClientEnabled is read by
     * the web client handler.
     */
    public boolean chromeClientEnabled = true;
    /**
     * Anonymous subclass of WebViewContainer.a that init subscribes to container event names. Each
     * override combines super with a ContainerListener found on the parent, and c() points back to
     * this bridge.
     */
    public WebViewContainer.a containerListener = new WebViewContainer.a() {
        // Gives the parent listener's overScrollBy first say over the nine over-scroll values.
        // super.a runs only when there is no listener or the listener returns false.
        @Override
        public boolean a(int deltaX, int deltaY, int scrollX, int scrollY,
                            int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                            boolean isTouchEvent) {
            // Starts false so that a missing listener falls through to super unchanged.
            boolean handled = false;
            ContainerListener lis = getContainerListener();
            if (lis != null) {
                handled =
                        lis.overScrollBy(
                                deltaX,
                                deltaY,
                                scrollX,
                                scrollY,
                                scrollRangeX,
                                scrollRangeY,
                                maxOverScrollX,
                                maxOverScrollY,
                                isTouchEvent);
            }
            // Same as handled || super.a(...). A listener returning true makes this return true
            // without calling super. A false or absent listener returns super's answer; for
            // example, no ContainerListener parent plus super false gives false.
            return !handled
                    ? super.a(
                    deltaX,
                    deltaY,
                    scrollX,
                    scrollY,
                    scrollRangeX,
                    scrollRangeY,
                    maxOverScrollX,
                    maxOverScrollY,
                    isTouchEvent)
                    : handled;
        }

        // Super runs first, so the listener's onOverScrolled hears about the over-scroll after the
        // default handling, with the same clamp flags. It cannot stop super from running.
        @Override
        public void a(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
            super.a(scrollX, scrollY, clampedX, clampedY);
            ContainerListener lis = getContainerListener();
            if (lis != null) {
                lis.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
            }
        }

        // Same super-then-listener order for scroll changes. The four ints reach onScrollChanged
        // unchanged: current left and top, then old left and top.
        @Override
        public void a(int l, int t, int oldl, int oldt) {
            super.a(l, t, oldl, oldt);
            ContainerListener lis = getContainerListener();
            if (lis != null) {
                lis.onScrollChanged(l, t, oldl, oldt);
            }
        }

        // The listener's onDraw receives the same Canvas only after super.b has run with it, so
        // anything the listener draws comes later on that canvas.
        @Override
        public void b(Canvas canvas) {
            super.b(canvas);
            ContainerListener lis = getContainerListener();
            if (lis != null) {
                lis.onDraw(canvas);
            }
        }

        // Listener first: if onTouchEvent returns true, the event is consumed here and super.e is
        // never called. Otherwise super.e alone decides the result.
        @Override
        public boolean e(MotionEvent event) {
            boolean handled = false;
            ContainerListener lis = getContainerListener();
            if (lis != null) {
                handled = lis.onTouchEvent(event);
            }
            return !handled ? super.e(event) : handled;
        }

        // Same rule for dispatchTouchEvent. A listener that returns true for every event means
        // super.d never runs and this method always returns true.
        @Override
        public boolean d(MotionEvent event) {
            boolean handled = false;
            ContainerListener lis = getContainerListener();
            if (lis != null) {
                handled = lis.dispatchTouchEvent(event);
            }
            return !handled ? super.d(event) : handled;
        }

        // onInterceptTouchEvent gets priority in the same way; a false from it leaves the decision
        // to super.a(MotionEvent).
        @Override
        public boolean a(MotionEvent event) {
            boolean handled = false;
            ContainerListener lis = getContainerListener();
            if (lis != null) {
                handled = lis.onInterceptTouchEvent(event);
            }
            return !handled ? super.a(event) : handled;
        }

        // Returns the enclosing bridge instead of this anonymous object, so whoever asks the hook
        // for its plugin gets the WebViewContainerBridge instance.
        @Override
        public Plugin c() {
            return WebViewContainerBridge.this;
        }

        // Resolved on every call rather than stored, so a change of parent takes effect at the
        // next event. A parent that does not implement ContainerListener yields null, and every
        // hook above then runs super alone.
        @Nullable
        public final ContainerListener getContainerListener() {
            ViewParent v = a().getParent();
            if (v instanceof ContainerListener) {
                return (ContainerListener) v;
            }
            return null;
        }
    };

    /**
     * Built in field initializers, so both handler objects exist before init passes them to the
     * registrar. As inner classes, they read this bridge's flags and call its getWebView and
     * listener getters.
     */
    public WebClientHandler webClientHandler = new WebClientHandler();
    public ChromeClientHandler chromeClientHandler = new ChromeClientHandler();

    /**
     * Subscribes the hook object by event name first. It then gives the registrar each handler
     * plugin together with the matching extendable client taken from getData().
     */
    @Override
    public void init(Registrar registrar) {
        // The hook object is subscribed under several names, and each name is matched to one of
        // its overrides by that override's signature.
        subscribe("onScrollChanged", containerListener);
        subscribe("onOverScrolled", containerListener);
        // The extra argument 7000 is passed for exactly the four container events whose hooks
        // return a boolean. The void ones (scroll changed, over-scrolled, draw) use the
        // two-argument form. Both handler init methods below follow the same split.
        subscribe("overScrollBy", containerListener, 7000);
        subscribe("draw", containerListener);
        subscribe("onTouchEvent", containerListener, 7000);
        subscribe("dispatchTouchEvent", containerListener, 7000);
        subscribe("onInterceptTouchEvent", containerListener, 7000);

        // subscribe webview client
        registrar.register(getData().getExtendableWebViewClient(), webClientHandler);
        // subscribe webview chrome client
        registrar.register(getData().getExtendableWebChromeClient(), chromeClientHandler);
    }

    /**
     * 默认值为：true，表示开启了WebViewClient监听，可以接管所有的WebViewClient#onXXXX方法
     *
     * @param webClientEnabled 是否开启webViewClient的所有触发时机的监听
     */
    @Deprecated
    public void setWebClientEnabled(boolean webClientEnabled) {
        // Only stores the flag; nothing is resubscribed. The effect shows up the next time
        // WebClientHandler.isCacheable is asked.
        this.webClientEnabled = webClientEnabled;
    }

    /**
     * 默认值为：true，表示开启了WebChromeClient监听，可以接管所有的WebChromeClient#onXXXX方法
     *
     * @param chromeClientEnabled 是否开启webChromeClient的所有触发时机的监听
     */
    @Deprecated
    public void setChromeClientEnabled(boolean chromeClientEnabled) {
        // Same as setWebClientEnabled, but for the chrome handler's isCacheable.
        this.chromeClientEnabled = chromeClientEnabled;
    }

    /**
     * 获取注入的Webview
     *
     * @return Webview
     */
    @Nullable
    public WebView getWebView() {
        // Only a direct parent of the imported WebView type counts, not android.webkit.WebView. If
        // the container is detached or nested deeper, this returns null, which also makes both
        // listener getters below return null.
        ViewParent v = getData().getParent();
        if (v instanceof WebView) {
            return (WebView) v;
        }
        return null;
    }

    /**
     * 获取ChromeClient的监听
     *
     * @return ChromeListener，可能为null
     */
    public ChromeListener getChromeListener() {
        // The listener is whatever chrome client the outer WebView currently holds, typed as
        // ChromeListener. It is fetched on every callback, so replacing that client redirects all
        // later events.
        WebView webView = getWebView();
        if (webView != null) {
            return webView.getWebChromeClient();
        }
        return null;
    }

    /**
     * 获取WebViewClient的监听
     *
     * @return WebClientListener，可能为null
     */
    public WebClientListener getWebClientListener() {
        // Same lookup for the WebViewClient side. It is null when getWebView() is null or the
        // WebView holds no client.
        WebView webView = getWebView();
        if (webView != null) {
            return webView.getWebViewClient();
        }
        return null;
    }

    /**
     * Inner plugin, typed over BitmapDensityHelp, that forwards WebViewClient callbacks. Each
     * dispatch method runs super and then hands the event to the outer WebView's client listener,
     * with getWebView() put in place of the framework view argument.
     */
    public class WebClientHandler extends Plugin<BitmapDensityHelp> {

        /**
         * Dispatcher subscribed by name in init. Its getPlugin ties it to this handler rather than
         * to the outer bridge.
         */
        public BitmapDensityHelp.WebClientDispatcher webListener =
                new BitmapDensityHelp.WebClientDispatcher() {
                    @Override
                    public Plugin getPlugin() {
                        return WebClientHandler.this;
                    }

                    // Void callbacks use one order: super first, then the listener, so the
                    // listener sees the event after the rest of the chain.
                    @Override
                    public void dispatchPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                        super.dispatchPageStarted(view, url, favicon);
                        WebClientListener listener = getWebClientListener();
                        if (listener != null) {
                            // The listener receives getWebView(), the outer WebView, not view. It
                            // is non-null at this point because getWebClientListener has just
                            // found a listener through it.
                            listener.onPageStarted(getWebView(), url, favicon);
                        }
                    }

                    @Override
                    public void dispatchPageFinished(android.webkit.WebView view, String url) {
                        super.dispatchPageFinished(view, url);
                        WebClientListener listener = getWebClientListener();
                        if (listener != null) {
                            listener.onPageFinished(getWebView(), url);
                        }
                    }

                    @Override
                    public void dispatchLoadResource(android.webkit.WebView view, String url) {
                        super.dispatchLoadResource(view, url);
                        WebClientListener listener = getWebClientListener();
                        if (listener != null) {
                            listener.onLoadResource(getWebView(), url);
                        }
                    }

                    // Int-code error overload. The request-based overload below shares the single
                    // onReceivedError subscription, and each forwards to the listener method with
                    // the same parameter list.
                    @Override
                    public void dispatchReceivedError(
                            android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                        super.dispatchReceivedError(view, errorCode, description, failingUrl);
                        WebClientListener listener = getWebClientListener();
                        if (listener != null) {
                            listener.onReceivedError(getWebView(), errorCode, description, failingUrl);
                        }
                    }

                    @Override
                    public void dispatchDoUpdateVisitedHistory(
                            android.webkit.WebView view, String url, boolean isReload) {
                        super.dispatchDoUpdateVisitedHistory(view, url, isReload);
                        WebClientListener listener = getWebClientListener();
                        if (listener != null) {
                            listener.doUpdateVisitedHistory(getWebView(), url, isReload);
                        }
                    }

                    @Override
                    public void dispatchTooManyRedirects(
                            android.webkit.WebView view, Message cancelMsg, Message continueMsg) {
                        super.dispatchTooManyRedirects(view, cancelMsg, continueMsg);
                        WebClientListener listener = getWebClientListener();
                        if (listener != null) {
                            listener.onTooManyRedirects(getWebView(), cancelMsg, continueMsg);
                        }
                    }

                    @Override
                    public void dispatchFormResubmission(
                            android.webkit.WebView view, Message dontResend, Message resend) {
                        super.dispatchFormResubmission(view, dontResend, resend);
                        WebClientListener listener = getWebClientListener();
                        if (listener != null) {
                            listener.onFormResubmission(getWebView(), dontResend, resend);
                        }
                    }

                    // Request-based error overload, limited to API 23 and up. The request and
                    // error objects pass through unchanged after super.
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void dispatchReceivedError(
                            android.webkit.WebView view, WebResourceRequest request, WebResourceError error) {
                        super.dispatchReceivedError(view, request, error);
                        WebClientListener listener = getWebClientListener();
                        if (listener != null) {
                            listener.onReceivedError(getWebView(), request, error);
                        }
                    }

                    // HTTP errors follow the same order: super first, then the listener gets the
                    // same request and error response.
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void dispatchReceivedHttpError(
                            android.webkit.WebView view,
                            WebResourceRequest request,
                            WebResourceResponse errorResponse) {
                        super.dispatchReceivedHttpError(view, request, errorResponse);
                        WebClientListener listener = getWebClientListener();
                        if (listener != null) {
                            listener.onReceivedHttpError(getWebView(), request, errorResponse);
                        }
                    }

                    // Super decides. The listener is called only when super returns false, its own
                    // return value is not used, and the method always returns super's answer.
                    @Override
                    public boolean dispatchShouldOverrideKeyEvent(
                            android.webkit.WebView view, KeyEvent event) {
                        boolean handled = super.dispatchShouldOverrideKeyEvent(view, event);
                        if (!handled) {
                            WebClientListener listener = getWebClientListener();
                            if (listener != null) {
                                listener.shouldOverrideKeyEvent(getWebView(), event);
                            }
                        }
                        return handled;
                    }

                    @Override
                    public void dispatchUnhandledKeyEvent(android.webkit.WebView view, KeyEvent event) {
                        // Void key callback, so there is no decision to make: super and then the
                        // listener, always both when a listener exists.
                        super.dispatchUnhandledKeyEvent(view, event);
                        WebClientListener listener = getWebClientListener();
                        if (listener != null) {
                            listener.onUnhandledKeyEvent(getWebView(), event);
                        }
                    }

                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void dispatchPageCommitVisible(android.webkit.WebView view, String url) {
                        super.dispatchPageCommitVisible(view, url);
                        WebClientListener listener = getWebClientListener();
                        if (listener != null) {
                            listener.onPageCommitVisible(getWebView(), url);
                        }
                    }

                    // The listener is consulted only when super produced no response. The method
                    // still returns super's result, so super returning null gives null whatever
                    // the listener does.
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public WebResourceResponse dispatchShouldInterceptRequest(
                            android.webkit.WebView view, WebResourceRequest request) {
                        WebResourceResponse response = super.dispatchShouldInterceptRequest(view, request);
                        if (response == null) {
                            WebClientListener listener = getWebClientListener();
                            if (listener != null) {
                                listener.shouldInterceptRequest(getWebView(), request);
                            }
                        }

                        return response;
                    }

                    // String-URL overload with the same rule: a non-null response from super is
                    // returned at once, and the listener is not told.
                    @Override
                    public WebResourceResponse dispatchShouldInterceptRequest(
                            android.webkit.WebView view, String url) {
                        WebResourceResponse response = super.dispatchShouldInterceptRequest(view, url);
                        if (response == null) {
                            WebClientListener listener = getWebClientListener();
                            if (listener != null) {
                                listener.shouldInterceptRequest(getWebView(), url);
                            }
                        }

                        return response;
                    }

                    // URL overriding uses the super-first rule. Super true returns true and skips
                    // the listener; super false notifies the listener and still returns false.
                    @RequiresApi(Build.VERSION_CODES.N)
                    @Override
                    public boolean dispatchShouldOverrideUrlLoading(
                            android.webkit.WebView view, WebResourceRequest request) {
                        boolean handled = super.dispatchShouldOverrideUrlLoading(view, request);
                        if (!handled) {
                            WebClientListener listener = getWebClientListener();
                            if (listener != null) {
                                listener.shouldOverrideUrlLoading(getWebView(), request);
                            }
                        }

                        return handled;
                    }

                    // String overload of the same callback, with the same decision flow as the
                    // request-based version above.
                    @Override
                    @SuppressWarnings("deprecation")
                    public boolean dispatchShouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                        boolean handled = super.dispatchShouldOverrideUrlLoading(view, url);
                        if (!handled) {
                            WebClientListener listener = getWebClientListener();
                            if (listener != null) {
                                listener.shouldOverrideUrlLoading(getWebView(), url);
                            }
                        }

                        return handled;
                    }

                    // The same SslErrorHandler goes to super and then to the listener, so both
                    // hold one handler instance for this error.
                    @Override
                    public void dispatchReceivedSslError(
                            android.webkit.WebView view, SslErrorHandler handler, SslError error) {
                        super.dispatchReceivedSslError(view, handler, error);
                        WebClientListener listener = getWebClientListener();
                        if (listener != null) {
                            listener.onReceivedSslError(getWebView(), handler, error);
                        }
                    }

                    // The HttpAuthHandler is shared in the same way. Host and realm reach the
                    // listener unchanged.
                    @Override
                    public void dispatchReceivedHttpAuthRequest(
                            android.webkit.WebView view, HttpAuthHandler handler, String host, String realm) {
                        super.dispatchReceivedHttpAuthRequest(view, handler, host, realm);
                        WebClientListener listener = getWebClientListener();
                        if (listener != null) {
                            listener.onReceivedHttpAuthRequest(getWebView(), handler, host, realm);
                        }
                    }

                    // Login requests are passed through as is: realm, account and args go to super
                    // and then to the listener.
                    @Override
                    public void dispatchReceivedLoginRequest(
                            android.webkit.WebView view, String realm, String account, String args) {
                        super.dispatchReceivedLoginRequest(view, realm, account, args);
                        WebClientListener listener = getWebClientListener();
                        if (listener != null) {
                            listener.onReceivedLoginRequest(getWebView(), realm, account, args);
                        }
                    }

                    // API 21 and up. Super and listener both receive the one ClientCertRequest
                    // object.
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void dispatchReceivedClientCertRequest(
                            android.webkit.WebView view, ClientCertRequest request) {
                        super.dispatchReceivedClientCertRequest(view, request);
                        WebClientListener listener = getWebClientListener();
                        if (listener != null) {
                            listener.onReceivedClientCertRequest(getWebView(), request);
                        }
                    }

                    // Both scale values reach the listener exactly as super got them, old scale
                    // before new.
                    @Override
                    public void dispatchScaleChanged(android.webkit.WebView view, float oldScale, float newScale) {
                        super.dispatchScaleChanged(view, oldScale, newScale);
                        WebClientListener listener = getWebClientListener();
                        if (listener != null) {
                            listener.onScaleChanged(getWebView(), oldScale, newScale);
                        }
                    }

                    // The listener hears about a lost renderer only when super returned false. The
                    // caller always gets super's boolean back.
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public boolean dispatchRenderProcessGone(
                            android.webkit.WebView view, RenderProcessGoneDetail detail) {
                        boolean handled = super.dispatchRenderProcessGone(view, detail);
                        if (!handled) {
                            WebClientListener listener = getWebClientListener();
                            if (listener != null) {
                                listener.onRenderProcessGone(getWebView(), detail);
                            }
                        }
                        return handled;
                    }

                    // API 27 and up. The threat type and one SafeBrowsingResponse are shared by
                    // super and the listener.
                    @RequiresApi(api = Build.VERSION_CODES.O_MR1)
                    @Override
                    public void dispatchSafeBrowsingHit(android.webkit.WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
                        super.dispatchSafeBrowsingHit(view, request, threatType, callback);
                        WebClientListener listener = getWebClientListener();
                        if (listener != null) {
                            listener.onSafeBrowsingHit(getWebView(), request, threatType, callback);
                        }
                    }
                };

        /**
         * Subscribes webListener to twenty WebViewClient event names. Only the four whose dispatch
         * methods return a value carry 7000: shouldInterceptRequest, shouldOverrideUrlLoading,
         * shouldOverrideKeyEvent and onRenderProcessGone.
         */
        @Override
        public void init(Registrar register) {
            subscribe("onPageStarted", webListener);
            subscribe("onPageFinished", webListener);
            subscribe("onReceivedError", webListener);
            subscribe("onReceivedHttpError", webListener);
            subscribe("onReceivedSslError", webListener);
            subscribe("shouldInterceptRequest", webListener, 7000);
            subscribe("shouldOverrideUrlLoading", webListener, 7000);
            subscribe("onLoadResource", webListener);
            subscribe("onPageCommitVisible", webListener);
            subscribe("onTooManyRedirects", webListener);
            subscribe("onFormResubmission", webListener);
            subscribe("doUpdateVisitedHistory", webListener);
            subscribe("onReceivedClientCertRequest", webListener);
            subscribe("onReceivedHttpAuthRequest", webListener);
            subscribe("shouldOverrideKeyEvent", webListener, 7000);
            subscribe("onUnhandledKeyEvent", webListener);
            subscribe("onScaleChanged", webListener);
            subscribe("onReceivedLoginRequest", webListener);
            subscribe("onRenderProcessGone", webListener, 7000);
            subscribe("onSafeBrowsingHit", webListener);
        }

        /**
         * True only when webClientEnabled is set and the outer bridge is also cacheable. For
         * example, after setWebClientEnabled(false) this is false whatever the bridge reports.
         */
        @Override
        public boolean isCacheable() {
            return webClientEnabled && WebViewContainerBridge.this.isCacheable();
        }
    }

    /**
     * Inner plugin, typed over EventChromeClient, that forwards WebChromeClient callbacks to the
     * outer WebView's ChromeListener. It uses the same super-first order as WebClientHandler.
     */
    public class ChromeClientHandler extends Plugin<EventChromeClient> {

        /**
         * Dispatcher subscribed by name in init. Its getPlugin returns this chrome handler.
         */
        public EventChromeClient.ChromeEventDispatcher chromeListener =
                new EventChromeClient.ChromeEventDispatcher() {
                    @Override
                    public Plugin getPlugin() {
                        return ChromeClientHandler.this;
                    }

                    @Override
                    public void dispatchProgressChanged(android.webkit.WebView view, int newProgress) {
                        // Void chrome callbacks run super and then the listener. Where the
                        // framework passes a WebView, the listener gets getWebView() in its place.
                        super.dispatchProgressChanged(view, newProgress);
                        ChromeListener listener = getChromeListener();
                        if (listener != null) {
                            listener.onProgressChanged(getWebView(), newProgress);
                        }
                    }

                    @Override
                    public void dispatchReceivedTitle(android.webkit.WebView view, String title) {
                        super.dispatchReceivedTitle(view, title);
                        ChromeListener listener = getChromeListener();
                        if (listener != null) {
                            listener.onReceivedTitle(getWebView(), title);
                        }
                    }

                    @Override
                    public void dispatchReceivedIcon(android.webkit.WebView view, Bitmap icon) {
                        super.dispatchReceivedIcon(view, icon);
                        ChromeListener listener = getChromeListener();
                        if (listener != null) {
                            listener.onReceivedIcon(getWebView(), icon);
                        }
                    }

                    @Override
                    public void dispatchReceivedTouchIconUrl(
                            android.webkit.WebView view, String url, boolean precomposed) {
                        super.dispatchReceivedTouchIconUrl(view, url, precomposed);
                        ChromeListener listener = getChromeListener();
                        if (listener != null) {
                            listener.onReceivedTouchIconUrl(getWebView(), url, precomposed);
                        }
                    }

                    // The listener gets the custom view but a new, empty
                    // ChromeListener.ViewCallback rather than the framework CustomViewCallback,
                    // which only super receives. The empty anonymous body compiles only because
                    // ViewCallback declares no abstract methods.
                    @Override
                    public void dispatchShowCustomView(
                            View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
                        super.dispatchShowCustomView(view, callback);
                        ChromeListener listener = getChromeListener();
                        if (listener != null) {
                            listener.onShowCustomView(
                                    view,
                                    new ChromeListener.ViewCallback() {
                                    });
                        }
                    }

                    // No arguments to pass, so this only orders super before the listener's
                    // onHideCustomView.
                    @Override
                    public void dispatchHideCustomView() {
                        super.dispatchHideCustomView();
                        ChromeListener listener = getChromeListener();
                        if (listener != null) {
                            listener.onHideCustomView();
                        }
                    }

                    // If super handles window creation, the listener is skipped. Otherwise the
                    // listener gets the same dialog and gesture flags and resultMsg, and false is
                    // returned.
                    @Override
                    public boolean dispatchCreateWindow(
                            android.webkit.WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                        boolean handled = super.dispatchCreateWindow(view, isDialog, isUserGesture, resultMsg);
                        if (!handled) {
                            ChromeListener listener = getChromeListener();
                            if (listener != null) {
                                listener.onCreateWindow(getWebView(), isDialog, isUserGesture, resultMsg);
                            }
                        }
                        return handled;
                    }

                    // The framework window argument goes only to super; the listener is told with
                    // getWebView().
                    @Override
                    public void dispatchCloseWindow(android.webkit.WebView window) {
                        super.dispatchCloseWindow(window);
                        ChromeListener listener = getChromeListener();
                        if (listener != null) {
                            listener.onCloseWindow(getWebView());
                        }
                    }

                    // JS dialogs use the super-first decision. If super returns true, the listener
                    // is skipped; if false, the listener gets the same JsResult and false is
                    // returned.
                    @Override
                    public boolean dispatchJsAlert(
                            android.webkit.WebView view, String url, String message, JsResult result) {
                        boolean handled = super.dispatchJsAlert(view, url, message, result);
                        if (!handled) {
                            ChromeListener listener = getChromeListener();
                            if (listener != null) {
                                listener.onJsAlert(getWebView(), url, message, result);
                            }
                        }
                        return handled;
                    }

                    // Confirm dialogs follow the same rule as alerts, sharing one JsResult between
                    // the listener and super.
                    @Override
                    public boolean dispatchJsConfirm(
                            android.webkit.WebView view, String url, String message, JsResult result) {
                        boolean handled = super.dispatchJsConfirm(view, url, message, result);
                        if (!handled) {
                            ChromeListener listener = getChromeListener();
                            if (listener != null) {
                                listener.onJsConfirm(getWebView(), url, message, result);
                            }
                        }
                        return handled;
                    }

                    // Prompts add defaultValue and a JsPromptResult. Both pass to the listener
                    // unchanged only when super declined.
                    @Override
                    public boolean dispatchJsPrompt(
                            android.webkit.WebView view,
                            String url,
                            String message,
                            String defaultValue,
                            JsPromptResult result) {
                        boolean handled = super.dispatchJsPrompt(view, url, message, defaultValue, result);
                        if (!handled) {
                            ChromeListener listener = getChromeListener();
                            if (listener != null) {
                                listener.onJsPrompt(getWebView(), url, message, defaultValue, result);
                            }
                        }
                        return handled;
                    }

                    // The before-unload dialog follows the same super-first rule, and super's
                    // boolean is returned.
                    @Override
                    public boolean dispatchJsBeforeUnload(
                            android.webkit.WebView view, String url, String message, JsResult result) {
                        boolean handled = super.dispatchJsBeforeUnload(view, url, message, result);
                        if (!handled) {
                            ChromeListener listener = getChromeListener();
                            if (listener != null) {
                                listener.onJsBeforeUnload(getWebView(), url, message, result);
                            }
                        }
                        return handled;
                    }

                    @Override
                    public boolean dispatchJsTimeout() {
                        boolean handled = super.dispatchJsTimeout();
                        if (handled) {
                            ChromeListener listener = getChromeListener();
                            if (listener != null) {
                                listener.onJsTimeout();
                            }
                        }
                        return handled;
                    }

                    // No WebView argument here, so the origin and the permissions callback reach
                    // super and then the listener unchanged.
                    @Override
                    public void dispatchGeolocationPermissionsShowPrompt(
                            String origin, GeolocationPermissions.Callback callback) {
                        super.dispatchGeolocationPermissionsShowPrompt(origin, callback);
                        ChromeListener listener = getChromeListener();
                        if (listener != null) {
                            listener.onGeolocationPermissionsShowPrompt(origin, callback);
                        }
                    }

                    // Paired with the show-prompt callback above; it only orders super before the
                    // listener.
                    @Override
                    public void dispatchGeolocationPermissionsHidePrompt() {
                        super.dispatchGeolocationPermissionsHidePrompt();
                        ChromeListener listener = getChromeListener();
                        if (listener != null) {
                            listener.onGeolocationPermissionsHidePrompt();
                        }
                    }

                    // API 21 and up. The same PermissionRequest goes to super first and then to
                    // the listener.
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void dispatchPermissionRequest(PermissionRequest request) {
                        super.dispatchPermissionRequest(request);
                        ChromeListener listener = getChromeListener();
                        if (listener != null) {
                            listener.onPermissionRequest(request);
                        }
                    }

                    // Cancellation passes the same PermissionRequest object that the request
                    // callback saw.
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void dispatchPermissionRequestCanceled(PermissionRequest request) {
                        super.dispatchPermissionRequestCanceled(request);
                        ChromeListener listener = getChromeListener();
                        if (listener != null) {
                            listener.onPermissionRequestCanceled(request);
                        }
                    }

                    @Override
                    public void dispatchRequestFocus(android.webkit.WebView view) {
                        // The listener gets getWebView() instead of the framework view being
                        // focused.
                        super.dispatchRequestFocus(view);
                        ChromeListener listener = getChromeListener();
                        if (listener != null) {
                            listener.onRequestFocus(getWebView());
                        }
                    }

                    // API 21 and up. If super does not take the chooser, the listener gets the
                    // original filePathCallback, plus a new empty FileChooserCallback in place of
                    // fileChooserParams.
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public boolean dispatchShowFileChooser(
                            android.webkit.WebView webView,
                            ValueCallback<Uri[]> filePathCallback,
                            WebChromeClient.FileChooserParams fileChooserParams) {
                        boolean handled =
                                super.dispatchShowFileChooser(webView, filePathCallback, fileChooserParams);
                        if (!handled) {
                            ChromeListener listener = getChromeListener();
                            if (listener != null) {
                                listener.onShowFileChooser(
                                        getWebView(),
                                        filePathCallback,
                                        new ChromeListener.FileChooserCallback() {
                                        });
                            }
                        }
                        return handled;
                    }

                    // The three-argument console variant is void and is always forwarded. The
                    // ConsoleMessage variant below returns a boolean and is forwarded only when
                    // super returns false. Both sit under the one onConsoleMessage subscription.
                    @Override
                    public void dispatchConsoleMessage(String message, int lineNumber, String sourceID) {
                        super.dispatchConsoleMessage(message, lineNumber, sourceID);
                        ChromeListener listener = getChromeListener();
                        if (listener != null) {
                            listener.onConsoleMessage(message, lineNumber, sourceID);
                        }
                    }

                    // Super first. The listener sees the ConsoleMessage only when super returns
                    // false, and super's result is returned.
                    @Override
                    public boolean dispatchConsoleMessageObject(ConsoleMessage consoleMessage) {
                        boolean handled = super.dispatchConsoleMessageObject(consoleMessage);
                        if (!handled) {
                            ChromeListener listener = getChromeListener();
                            if (listener != null) {
                                listener.onConsoleMessage(consoleMessage);
                            }
                        }
                        return handled;
                    }

                    // All six quota arguments, including the QuotaUpdater, reach the listener
                    // exactly as super received them.
                    @Override
                    public void dispatchExceededDatabaseQuota(
                            String url,
                            String databaseIdentifier,
                            long quota,
                            long estimatedDatabaseSize,
                            long totalQuota,
                            WebStorage.QuotaUpdater quotaUpdater) {
                        super.dispatchExceededDatabaseQuota(
                                url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
                        ChromeListener listener = getChromeListener();
                        if (listener != null) {
                            listener.onExceededDatabaseQuota(
                                    url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
                        }
                    }

                    // Indexed form of the custom view callback. The index passes through, and the
                    // listener again gets a fresh empty ViewCallback in place of the framework
                    // one.
                    @Override
                    public void dispatchShowCustomViewIndexed(
                            View view, int index, android.webkit.WebChromeClient.CustomViewCallback callback) {
                        super.dispatchShowCustomViewIndexed(view, index, callback);
                        ChromeListener listener = getChromeListener();
                        if (listener != null) {
                            listener.onShowCustomViewIndexed(
                                    view,
                                    index,
                                    new ChromeListener.ViewCallback() {
                                    });
                        }
                    }

                    // quotaUpdater may be null and is passed on as is to both super and the
                    // listener.
                    @Override
                    public void dispatchReachedMaxAppCacheSize(
                            long requiredStorage, long quota, @Nullable WebStorage.QuotaUpdater quotaUpdater) {
                        super.dispatchReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
                        ChromeListener listener = getChromeListener();
                        if (listener != null) {
                            listener.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
                        }
                    }
                };

        /**
         * Subscribes chromeListener to twenty-two WebChromeClient event names. Only the eight with
         * a boolean dispatch method carry 7000.
         */
        @Override
        public void init(Registrar register) {
            subscribe("onReceivedTitle", chromeListener);
            subscribe("onProgressChanged", chromeListener);
            subscribe("onReceivedIcon", chromeListener);
            subscribe("onReceivedTouchIconUrl", chromeListener);
            subscribe("onShowCustomView", chromeListener);
            subscribe("onShowFileChooser", chromeListener, 7000);
            subscribe("onConsoleMessage", chromeListener, 7000);
            subscribe("onCreateWindow", chromeListener, 7000);
            subscribe("onJsAlert", chromeListener, 7000);
            subscribe("onJsBeforeUnload", chromeListener, 7000);
            subscribe("onJsConfirm", chromeListener, 7000);
            subscribe("onJsPrompt", chromeListener, 7000);
            subscribe("onJsTimeout", chromeListener, 7000);
            subscribe("onCloseWindow", chromeListener);
            subscribe("onExceededDatabaseQuota", chromeListener);
            subscribe("onGeolocationPermissionsHidePrompt", chromeListener);
            subscribe("onGeolocationPermissionsShowPrompt", chromeListener);
            subscribe("onHideCustomView", chromeListener);
            subscribe("onPermissionRequest", chromeListener);
            subscribe("onPermissionRequestCanceled", chromeListener);
            subscribe("onReachedMaxAppCacheSize", chromeListener);
            subscribe("onRequestFocus", chromeListener);
        }

        /**
         * True only when chromeClientEnabled is set and the outer bridge is cacheable, so
         * setChromeClientEnabled(false) makes it false.
         */
        @Override
        public boolean isCacheable() {
            return chromeClientEnabled && WebViewContainerBridge.this.isCacheable();
        }
    }
}
