/*
 * Collects the page's Navigation Timing phases when a page finishes and reports them under
 * bw_js_window_performance_timing. onPageFinished calls injectPerformanceApi, which first
 * evaluates TIMING_SCRIPT to fill a page-global result object. It then evaluates a second script
 * that reads result back. The callback parses that value as JSON and reports it with the page
 * URLs, sending "1" for a first load and "0" otherwise.
 */
package stat.webview.monitor;

import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import app.browser.webview.kernel.support.log.WebLog;
import app.browser.webview.kernel.support.monitor.BaseStat;
import app.browser.webview.kernel.support.monitor.DeepLinkDispatcher;
import app.browser.webview.kernel.support.monitor.StatManager;
import app.browser.webview.kernel.support.monitor.StringUtils;

import org.json.JSONObject;

public class JsPerformanceTimingStat extends BaseStat {

    public JsPerformanceTimingStat(StringUtils popularizeBridge) {
        super(popularizeBridge);
    }

    public static boolean isEnabled() {
        return StatManager.isStatEnabled("bw_js_window_performance_timing");
    }

    @Override
    public void onPageFinished(final DeepLinkDispatcher info, final WebView webView) {
        injectPerformanceApi(info, webView);
    }

    public final void injectPerformanceApi(final DeepLinkDispatcher info, final WebView webView) {
        // evaluateJavascript exists only from API 19 (KITKAT) on, so older devices or a null
        // WebView collect nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && webView != null) {
            try {
                webView.evaluateJavascript(TIMING_SCRIPT, null);
                // Reads the global result that the first script defines. The callback gets the
                // value JSON-encoded; if it cannot be parsed as an object, the failure is logged
                // instead of reported.
                webView.evaluateJavascript("javascript:result", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        try {
                            JSONObject jsonObject = new JSONObject(value);
                            JSONObject errInfo = new JSONObject();
                            errInfo.put("original_url", info.getOriginalUrl());
                            errInfo.put("page_url", info.getPageUrl());
                            report("bw_js_window_performance_timing",
                                    info.isFirstLoad() ? "1" : "0",
                                    null, jsonObject, errInfo);
                        } catch (Exception e) {
                            WebLog.logError("bw_JsPerformanceTimingStat",
                                    "injectPerformanceApi, e = " + e);
                        }
                    }
                });
            } catch (Exception e) {
                WebLog.logError("bw_JsPerformanceTimingStat",
                        "injectPerformanceApi" + e);
            }
        }
    }

/**
 * Stores t2 - t1 under key only when both stamps are positive and the difference is not negative,
 * so phases that never happened add no key.
 */
public static final String PUSH_FUNCTION = "var push = function(key, t1, t2) {if(t1 > 0 && t2 > 0) {var t = t2 - t1; if(t >= 0) {result[key] = t;}}};";

/**
 * Defines result, push and timing, then adds one key per phase. total uses the first nonzero end
 * stamp, so navigationStart 1000, loadEventEnd 0 and loadEventStart 1800 give total 800.
 */
public static final String TIMING_SCRIPT = "javascript:var result = {};" +
        PUSH_FUNCTION +
        "var timing = window.performance && window.performance.timing;" +
        "push('total', timing.navigationStart, (timing.loadEventEnd || timing.loadEventStart || timing.domComplete || timing.domLoading));" +
        "push('dom_ready', timing.domInteractive, timing.domComplete);" +
        "push('redirect', timing.redirectStart, timing.redirectEnd);" +
        "push('app_cache', timing.fetchStart, timing.domainLookupStart);" +
        "push('dns', timing.domainLookupStart, timing.domainLookupEnd);" +
        "push('connect', timing.connectStart, timing.connectEnd);" +
        "push('request', timing.requestStart, timing.responseStart);" +
        "push('response', timing.responseStart, timing.responseEnd);" +
        "push('network', timing.requestStart, timing.responseEnd);" +
        "push('render',  timing.navigationStart, timing.domInteractive);";
}
