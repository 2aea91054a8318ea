package com.sdk.android.webview.monitor;

import android.os.SystemClock;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.common.utility.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the web view SDK's page monitor (outside code no registry serves). A config applied
 * with applyConfig names the web views it watches and the callbacks (DeepLinkDispatcher) it tells:
 * each page load of a watched view, from loadUrl/onPageStarted to onPageFinished or an error, is
 * handed to them with its status (0 finished, 1 failed), url and duration. Nothing is reported to
 * a server. Called members only.
 */
public final class WebMonitor {
    private static final WebMonitor INSTANCE = new WebMonitor();

    private final Map<WebView, Builder> configs = new WeakHashMap<>();
    private final Map<WebView, Long> loadStarts = new WeakHashMap<>();

    private WebMonitor() {
    }

    public static WebMonitor initStart() {
        return INSTANCE;
    }

    public Builder newBuilder() {
        return new Builder();
    }

    /** Watches the config's web views; a disabled config watches nothing. */
    public synchronized void applyConfig(Builder config) {
        if (config == null || !config.enabled) {
            return;
        }
        for (WebView view : config.webViews) {
            if (view != null) {
                configs.put(view, config);
            }
        }
    }

    public void onWebViewInit(WebView view) {
    }

    public void onAttached(WebView view) {
    }

    public void onGoBack(WebView view) {
        markStart(view);
    }

    public void onReload(WebView view) {
        markStart(view);
    }

    public void onLoadUrl(WebView view, String url) {
        markStart(view);
    }

    public synchronized void onPageStarted(WebView view, String url) {
        if (view != null && !loadStarts.containsKey(view)) {
            markStart(view);
        }
    }

    public void onPageFinished(WebView view, String url) {
        report(view, url, 0, null, null);
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        report(view, failingUrl, 1, errorCode, description);
    }

    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        report(view, request == null ? null : String.valueOf(request.getUrl()), 1,
                error == null ? null : error.getErrorCode(),
                error == null || error.getDescription() == null ? null : error.getDescription().toString());
    }

    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        report(view, request == null ? null : String.valueOf(request.getUrl()), 1,
                errorResponse == null ? null : errorResponse.getStatusCode(),
                errorResponse == null ? null : errorResponse.getReasonPhrase());
    }

    public synchronized void onDestroy(WebView view) {
        configs.remove(view);
        loadStarts.remove(view);
    }

    private synchronized void markStart(WebView view) {
        if (view != null) {
            loadStarts.put(view, SystemClock.elapsedRealtime());
        }
    }

    private void report(WebView view, String url, int status, Integer errorCode, String description) {
        Builder config;
        Long start;
        synchronized (this) {
            config = view == null ? null : configs.get(view);
            start = view == null ? null : loadStarts.remove(view);
        }
        if (config == null) {
            return;
        }
        String service = config.urls.length > 0 ? config.urls[0] : "webview_monitor";
        JSONObject extra = new JSONObject();
        JSONObject metric = new JSONObject();
        try {
            extra.put("url", url);
            if (errorCode != null) {
                extra.put("error_code", errorCode);
                extra.put("error_msg", description);
            }
            metric.put("duration", start == null ? 0L : SystemClock.elapsedRealtime() - start);
        } catch (JSONException ignored) {
        }
        if (config.debug) {
            Logger.d("WebMonitor", service + " status " + status + " " + extra + " " + metric);
        }
        for (DeepLinkDispatcher monitor : config.monitors) {
            monitor.monitorStatusAndDuration(service, status, extra, metric);
        }
    }

    /** A monitor config: the callbacks, the watched web views and the switches. */
    public static final class Builder {
        private final List<DeepLinkDispatcher> monitors = new ArrayList<>();
        private String[] urls = new String[0];
        private WebView[] webViews = new WebView[0];
        private boolean enabled;
        private boolean debug;
        private boolean reportEnabled;

        public Builder addMonitor(DeepLinkDispatcher monitor) {
            if (monitor != null) {
                monitors.add(monitor);
            }
            return this;
        }

        public Builder setUrls(String[] urls) {
            this.urls = urls == null ? new String[0] : urls;
            return this;
        }

        public Builder setWebViews(WebView[] webViews) {
            this.webViews = webViews == null ? new WebView[0] : webViews;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /** Kept only: the stand-in reports to no server. */
        public Builder setReportEnabled(boolean reportEnabled) {
            this.reportEnabled = reportEnabled;
            return this;
        }
    }
}
