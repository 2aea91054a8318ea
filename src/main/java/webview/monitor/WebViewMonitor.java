/*
 * Reports a WebViewContainer's loading, page, error, request, title, progress, focus and
 * window-attach events to a Monitor. init subscribes webViewCallback at priority 6000 to the load,
 * post, reload and focus calls, then creates the Monitor and attach listener through
 * attachMonitor. It also registers ClientMonitor and ChromeMonitor on the container's web view and
 * chrome clients. interceptEnabled gates only the reports from webViewCallback and the inner
 * plugins' isCacheable. Client, chrome and attach events go to the Monitor whenever it exists.
 * monitor is null until attachMonitor runs, so every forwarding point checks it first.
 */
package webview.monitor;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bytedance.webx.core.webview.WebViewContainer;

import java.util.Map;

import app.plugin.Container;
import app.plugin.Plugin;
import app.plugin.Strategy;
import k.i.k1.k.a.h.Logger;
import k.i.k1.k.a.j.Metrics;
import app.monitor2.Monitor;
import app.webx.chrome.EventChromeClient;
import app.webx.chrome.EventWebViewClient;

public class WebViewMonitor extends Plugin<WebViewContainer> implements Strategy.Lazy {

    /**
     * Starts false. setInterceptEnabled keeps this field and the Monitor in step, and
     * attachMonitor copies it, so a value set before init is not lost.
     */
    public boolean interceptEnabled = false;
    /**
     * Null before init runs attachMonitor.
     */
    @Nullable
    public Monitor monitor;

    /**
     * Each override reports first, and only while interceptEnabled is set, then calls the matching
     * super method. getContext() is cast to WebView, so the extended object must be one.
     */
    public WebViewContainer.a webViewCallback = new WebViewContainer.a() {
        @Override
        public Plugin getPlugin() {
            return WebViewMonitor.this;
        }

        @Override
        public void a(@Nullable String url) {
            if (interceptEnabled) {
                reportUrlLoad((WebView) getContext(), url);
            }
            super.a(url);
        }

        @Override
        public void a(String url, Map<String, String> additionalHttpHeaders) {
            if (interceptEnabled) {
                reportUrlLoad((WebView) getContext(), url);
            }
            super.a(url, additionalHttpHeaders);
        }

        @Override
        public void a(String data, @Nullable String mimeType, @Nullable String encoding) {
            if (interceptEnabled) {
                reportUrlLoad((WebView) getContext(), "data");
            }
            super.a(data, mimeType, encoding);
        }

        @Override
        public void a(@Nullable String baseUrl, String data, @Nullable String mimeType, @Nullable String encoding, @Nullable String historyUrl) {
            if (interceptEnabled) {
                reportUrlLoad((WebView) getContext(), "dataWithBaseURL:" + baseUrl);
            }
            super.a(baseUrl, data, mimeType, encoding, historyUrl);
        }

        @Override
        public void a(String url, byte[] postData) {
            if (interceptEnabled) {
                reportUrlLoad((WebView) getContext(), url);
            }
            super.a(url, postData);
        }

        // Reports the container's current URL before super.v(). A null getUrl() result is dropped
        // inside reportUrlLoad.
        @Override
        public void v() {
            if (interceptEnabled) {
                reportUrlLoad((WebView) getContext(), ((WebViewContainer) getContext()).getUrl());
            }
            super.v();
        }

        @Override
        public void a(boolean hasFocus) {
            // Focus is reported only while interception is enabled and a Monitor exists.
            if (interceptEnabled) {
                if (monitor != null) {
                    monitor.onWindowFocusChanged((WebView) getContext(), hasFocus);
                }
            }
            super.a(hasFocus);
        }
    };


    /**
     * Inner-class instance tied to this plugin. It is registered on the web view client in init.
     */
    public ClientMonitor webClientHook = new ClientMonitor();

    /**
     * Inner-class instance tied to this plugin. It is registered on the chrome client in init.
     */
    public ChromeMonitor chromeClientHook = new ChromeMonitor();

    /**
     * Attach and detach are forwarded whatever interceptEnabled is. The View is cast to WebView,
     * matching the container this listener is added to in attachMonitor.
     */
    public View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (monitor != null) {
                monitor.onAttached((WebView) v);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (monitor != null) {
                monitor.onDetached((WebView) v);
            }
        }
    };

    @Override
    public void init(Plugin.Registrar registrar) {
        // "loadData" and "loadDataWithBaseURL" cover the two data overloads, "postUrl" the byte[]
        // overload, and "onWindowFocusChanged" the boolean one.
        subscribe("loadUrl", webViewCallback, 6000);
        subscribe("loadData", webViewCallback, 6000);
        subscribe("loadDataWithBaseURL", webViewCallback, 6000);
        subscribe("postUrl", webViewCallback, 6000);
        subscribe("reload", webViewCallback, 6000);
        subscribe("onWindowFocusChanged", webViewCallback, 6000);
        // The Monitor is created after the subscriptions are made and before the inner plugins are
        // registered.
        attachMonitor();

        registrar.register(getData().getExtendableWebViewClient(), webClientHook);
        registrar.register(getData().getExtendableWebChromeClient(), chromeClientHook);
    }

    /**
     * May be called before init. The Monitor is then null, and attachMonitor later copies the
     * stored value. The change is logged in every case.
     */
    public void setInterceptEnabled(boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
        if (monitor != null) {
            monitor.setInterceptEnabled(interceptEnabled);
        }
        Logger.info("bw_WebViewMonitor", "enable intercept " + interceptEnabled);
    }

    /**
     * Null before init, because no Monitor exists yet.
     */
    @Nullable
    public Metrics getMetrics() {
        if (monitor != null) {
            return monitor.getMetrics();
        } else {
            return null;
        }
    }

    @Nullable
    public Monitor getDelegate() {
        return monitor;
    }

    /**
     * The listener is added to the container first, then a Monitor bound to that same container is
     * built and given the current interceptEnabled value.
     */
    public final void attachMonitor() {
        getData().addOnAttachStateChangeListener(attachListener);
        monitor = new Monitor(getData());
        monitor.setInterceptEnabled(interceptEnabled);
    }

    /**
     * Forwards the web view client's events to the Monitor. onPageStarted reports before super
     * runs, while page-finished and every error hook report after super.
     */
    public class ClientMonitor extends Plugin<EventWebViewClient> {

        public ClientMonitor() {
        }

        public EventWebViewClient.ClientEventDispatcher clientListener = new EventWebViewClient.ClientEventDispatcher() {
            @Override
            public Plugin getPlugin() {
                return ClientMonitor.this;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                if (monitor != null) {
                    monitor.onPageStarted(webView, s);
                }
                // Reporting before super lets the Monitor see the start before any later
                // subscriber handles it.
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // super runs first, so the Monitor hears of the finish only after the rest of the
                // chain has handled it.
                super.onPageFinished(webView, s);
                if (monitor != null) {
                    monitor.onPageFinished(webView, s);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                if (monitor != null) {
                    monitor.onReceivedError(webView, webResourceRequest, webResourceError);
                }
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                // Only i and s1 reach the Monitor. s is passed to super but not reported.
                super.onReceivedError(webView, i, s, s1);
                if (monitor != null) {
                    monitor.onReceivedError(webView, i, s1);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                if (monitor != null) {
                    monitor.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                // The SSL error is logged only in debug builds. It is forwarded to the Monitor
                // either way.
                if (Container.isDebug()) {
                    Logger.debug("bw_WebViewMonitor", "byte_webview_onReceivedSslError   ");
                }
                if (monitor != null) {
                    monitor.onReceivedSslError(webView, sslError);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                // url stays null when the request or its Uri is null, and onRequestStart then
                // receives null.
                String url = null;
                if (webResourceRequest != null && webResourceRequest.getUrl() != null) {
                    url = webResourceRequest.getUrl().toString();
                }
                if (Container.isDebug()) {
                    Logger.debug("bw_WebViewMonitor", "byte_webview_shouldInterceptRequest url = " + url);
                }
                if (monitor != null) {
                    monitor.onRequestStart(url);
                }
                // onRequestHandled is reported only when a later subscriber returned a response. A
                // null result is passed back without that report.
                WebResourceResponse webResourceResponse = super.shouldInterceptRequest(webView, webResourceRequest);
                if (webResourceResponse != null) {
                    if (monitor != null) {
                        monitor.onRequestHandled(url);
                    }
                    return webResourceResponse;
                } else {
                    return null;
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                if (Container.isDebug()) {
                    Logger.debug("bw_WebViewMonitor", "byte_webview_shouldInterceptRequest   url = " + url);
                }
                if (monitor != null) {
                    monitor.onRequestStart(url);
                }
                // Same flow as the request overload: start, then handled only for a non-null
                // response.
                WebResourceResponse webResourceResponse = super.shouldInterceptRequest(webView, url);
                if (webResourceResponse != null) {
                    if (monitor != null) {
                        monitor.onRequestHandled(url);
                    }
                    return webResourceResponse;
                } else {
                    return null;
                }
            }
        };

        @Override
        public void init(Registrar registrar) {
            subscribe("onPageStarted", clientListener, 6000);
            subscribe("onPageFinished", clientListener, 6000);
            subscribe("onReceivedError", clientListener, 6000);
            subscribe("onReceivedHttpError", clientListener, 6000);
            subscribe("onReceivedSslError", clientListener, 6000);
            subscribe("shouldInterceptRequest", clientListener, 6000);
        }

        @Override
        public boolean isCacheable() {
            // Cacheable only while interception is enabled and the outer plugin itself is
            // cacheable, so turning interception off makes this plugin non-cacheable too.
            return interceptEnabled && WebViewMonitor.this.isCacheable();
        }
    }


    public class ChromeMonitor extends Plugin<EventChromeClient> {
        public EventChromeClient.ChromeEventDispatcher chromeListener = new EventChromeClient.ChromeEventDispatcher() {
            @Override
            public Plugin getPlugin() {
                return ChromeMonitor.this;
            }

            @Override
            public void dispatchReceivedTitle(WebView view, String title) {
                // The title report is made after super has run. The title text itself is not
                // passed to the Monitor.
                super.dispatchReceivedTitle(view, title);
                if (monitor != null) {
                    monitor.onTitleReceived();
                }
            }

            @Override
            public void dispatchProgressChanged(WebView webView, int progress) {
                // Progress is reported after super, for every value.
                super.dispatchProgressChanged(webView, progress);
                if (monitor != null) {
                    monitor.onProgressChanged(progress);
                }
            }
        };

        public ChromeMonitor() {
        }

        @Override
        public boolean isCacheable() {
            // Same rule as ClientMonitor: interception must be enabled and the outer plugin
            // cacheable.
            return interceptEnabled && WebViewMonitor.this.isCacheable();
        }

        @Override
        public void init(Registrar registrar) {
            subscribe("onReceivedTitle", chromeListener, 6000);
            subscribe("onProgressChanged", chromeListener, 6000);
        }
    }

    public void reportUrlLoad(WebView webView, String str) {
        // A null str is dropped without a report or a debug log. This covers, for example, reload
        // on a container whose getUrl() is null.
        if (str != null) {
            if (monitor != null) {
                monitor.onUrlLoad(webView, str);
            }
            if (Container.isDebug()) {
                Logger.debug("bw_WebViewMonitor", "load url, page_original_url = " + str);
            }
        }
    }
}
