/*
 * Tracks the URL a WebViewContainer is loading through a UrlLoader, and raises a finish
 * notification at each load, navigation, history and progress point. init subscribes
 * mWebViewCallback to the container's loadUrl at priority 500. It also registers NavigationHook on
 * the container's web view client and ProgressHook on its chrome client, and these inner plugins
 * share the outer flags and loader. Four boolean flags mark which overload is running. A call
 * counts as outermost ("fromFacade") only when no flag of its pair is set, and only outermost
 * calls start or update the loader. startLoad creates the loader on the first load, while
 * forwardUrl only ever updates an existing one.
 */
package webview.hook;

import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.bytedance.webx.core.webview.WebViewContainer;

import java.util.Map;

import app.plugin.Plugin;
import app.plugin.Strategy;
import k.i.k1.l.UrlLoader;
import app.webx.chrome.EventChromeClient;
import app.webx.chrome.EventWebViewClient;

/**
 * UrlLoadHook 包含两个部分
 *   第一个是防止重复触发，这里包含4个flag，分别用来标记 loadUrl 的两个重载及 shouldOverrideUrlLoading 的两个重载正在执行中。
 *   第二个是加载 url 或加载完成 事件的分发
 */
public class UrlLoadHook extends Plugin<WebViewContainer> implements Strategy.Lazy {
    /**
     * Null until the first outermost load call. startLoad creates it, and it is never reset.
     */
    public UrlLoader mUrlLoader;
    /**
     * Set while the single-argument a(url) override runs.
     */
    public boolean mInLoad = false;
    /**
     * Set while the a(url, headers) override runs.
     */
    public boolean mInDataLoad = false;
    /**
     * Set while the String overload of shouldOverrideUrlLoading runs.
     */
    public boolean mInNavigation = false;
    /**
     * Set while the WebResourceRequest overload of shouldOverrideUrlLoading runs.
     */
    public boolean mInIntercept = false;

    /**
     * Both overrides test both load flags, so one overload reached from inside the other is
     * treated as nested. For example, an outer a(url, headers) sees both flags false, starts the
     * load and sets mInDataLoad. An inner a(url) then computes !false && !true = false and only
     * passes the call on.
     */
    public WebViewContainer.a mWebViewCallback = new WebViewContainer.a() {
        @Override
        public void a(String url) {
            // Read before this overload sets its own flag, so the result reflects only the callers
            // above.
            boolean fromFacade = !mInLoad && !mInDataLoad;
            mInLoad = true;
            try {
                if (fromFacade) {
                    startLoad(url);
                }
                super.a(url);
                if (fromFacade) {
                    notifyLoadFinished();
                }
            } finally {
                // Cleared in finally so that an exception from super.a cannot leave the flag set
                // and mark every later load as nested.
                mInLoad = false;
            }
        }

        @Override
        public Plugin getPlugin() {
            return UrlLoadHook.this;
        }

        @Override
        public void a(String url, Map<String, String> additionalHttpHeaders) {
            boolean fromFacade = !mInLoad && !mInDataLoad;
            mInDataLoad = true;
            try {
                if (fromFacade) {
                    startLoad(url);
                }
                super.a(url, additionalHttpHeaders);
                if (fromFacade) {
                    notifyLoadFinished();
                }
            } finally {
                mInDataLoad = false;
            }
        }
    };

    /**
     * On the first load a UrlLoader is built from getContext() and started with url. Every later
     * load only calls update on that same loader.
     */
    public void startLoad(String url) {
        if (mUrlLoader == null) {
            mUrlLoader = new UrlLoader(getContext());
            mUrlLoader.start(url);
        } else {
            mUrlLoader.update(url);
        }
    }

    /**
     * Does nothing until startLoad has run once, so navigations before any loadUrl are not
     * tracked.
     */
    public void forwardUrl(String url) {
        if (mUrlLoader != null) {
            mUrlLoader.update(url);
        }
    }

    public void notifyLoadFinished() {}

    @Override
    public void init(Registrar registrar) {
        // Both inner plugins attach to the clients that getData() returns, so the container must
        // already hold its web view and chrome clients.
        registrar.register(getData().getExtendableWebViewClient(), new NavigationHook());
        registrar.register(getData().getExtendableWebChromeClient(), new ProgressHook());

        // 这个地方监听了WebViewContainer的loadUrl的api, 对应如果loadUrl被调用了，
        // 则这个回调方法会被调用
        subscribe("loadUrl", mWebViewCallback, 500);
    }

    public class ProgressHook extends Plugin {
        public EventChromeClient.ChromeEventDispatcher mProgressListener = new EventChromeClient.ChromeEventDispatcher() {
            @Override
            public void dispatchProgressChanged(WebView webView, int newProgress) {
                // Notification comes before the progress is passed on, and happens for every
                // progress value, not only at 100.
                notifyLoadFinished();
                super.dispatchProgressChanged(webView, newProgress);
            }

            @Override
            public Plugin getPlugin() {
                return ProgressHook.this;
            }
        };

        @Override
        public void init(Registrar registrar) {
            subscribe("onProgressChanged", mProgressListener, 500);
        }
    }

    public class NavigationHook extends Plugin {
        public EventWebViewClient.ClientEventDispatcher mNavigationListener = new EventWebViewClient.ClientEventDispatcher() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Both navigation flags are tested, so either overload entered from inside the
                // other is nested. Only the outermost call forwards the URL and notifies. When
                // super returns true the WebView does not load the URL itself, so the loader is
                // not updated.
                boolean fromFacade = !mInNavigation && !mInIntercept;
                mInNavigation = true;
                try {
                    // super runs first because its result decides whether the URL is forwarded.
                    boolean override = super.shouldOverrideUrlLoading(webView, url);
                    if (fromFacade) {
                        if (!override) {
                            forwardUrl(url);
                        }
                        notifyLoadFinished();
                    }
                    return override;
                } finally {
                    mInNavigation = false;
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                boolean fromFacade = !mInNavigation && !mInIntercept;
                mInIntercept = true;
                try {
                    boolean override = super.shouldOverrideUrlLoading(webView, request);
                    if (fromFacade) {
                        if (!override) {
                            // The request's Uri is turned into a String before forwarding.
                            forwardUrl(request.getUrl().toString());
                        }
                        notifyLoadFinished();
                    }
                    return override;
                } finally {
                    mInIntercept = false;
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
                // Forwarded on every history update, with no flag check. This happens before super
                // runs.
                forwardUrl(url);
                notifyLoadFinished();
                super.doUpdateVisitedHistory(webView, url, isReload);
            }

            @Override
            public Plugin getPlugin() {
                return NavigationHook.this;
            }
        };

        @Override
        public void init(Registrar registrar) {
            // One listener object serves both events.
            subscribe("shouldOverrideUrlLoading", mNavigationListener, 500);
            subscribe("doUpdateVisitedHistory", mNavigationListener, 500);
        }
    }
}
