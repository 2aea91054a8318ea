/*
 * After a page finishes, runs a script in the WebView that computes Navigation Timing intervals
 * into a page-global result object. It then reads that object back with a second script and
 * reports it as a "bw_js_window_performance_timing" event, using the page's success as the value
 * and the page URLs as extras.
 */
package app.webstat;

import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import app.web.browser.log.LogUtils;
import app.web.browser.monitor.EventReporter;
import app.web.browser.monitor.StatBase;
import app.web.browser.monitor.StatOptions;
import app.web.browser.monitor.WebPageState;

import org.json.JSONObject;

public class PerformanceTimingStat extends StatBase {

    /**
     * Records t2 - t1 only when both timestamps are positive and the difference is not negative.
     * Unlike LoadingTimeStat, a zero interval is kept: a DNS lookup whose start equals its end
     * records 0.
     */
    public static final String PUSH_FUNCTION = "var push = function(key, t1, t2) {" +
            "if(t1 > 0 && t2 > 0) {" +
            "var t = t2 - t1; " +
            "if(t >= 0) {" +
            "result[key] = t;" +
            "}" +
            "}" +
            "};";
    /**
     * result is declared as a page global so that the later evaluation can read it. "total" ends
     * at the first non-zero value among loadEventEnd, loadEventStart, domComplete and domLoading.
     */
    public static final String TIMING_SCRIPT = "javascript:var result = {};" + PUSH_FUNCTION +
            "var timing = window.performance && window.performance.timing;" +
            "push('total', timing.navigationStart, (timing.loadEventEnd || timing.loadEventStart || "
            + "timing.domComplete || timing.domLoading));" +
            "push('dom_ready', timing.domInteractive, timing.domComplete);" +
            "push('redirect', timing.redirectStart, timing.redirectEnd);" +
            "push('app_cache', timing.fetchStart, timing.domainLookupStart);" +
            "push('dns', timing.domainLookupStart, timing.domainLookupEnd);" +
            "push('connect', timing.connectStart, timing.connectEnd);" +
            "push('request', timing.requestStart, timing.responseStart);" +
            "push('response', timing.responseStart, timing.responseEnd);" +
            "push('network', timing.requestStart, timing.responseEnd);" +
            "push('render',  timing.navigationStart, timing.domInteractive);";

    public PerformanceTimingStat(StatOptions options) {
        super(options);
    }

    public static boolean isEnabled() {
        return EventReporter.isEnabled("bw_js_window_performance_timing");
    }


    public final void injectPerformanceApi(final WebPageState pageState, final WebView webView) {
        // evaluateJavascript exists only from API 19 (KITKAT), so older devices and a null WebView
        // report nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && webView != null) {
            try {
                webView.evaluateJavascript(TIMING_SCRIPT, null);
                // This second script only returns the result global that the first script filled
                // in, so the two calls must stay in this order.
                webView.evaluateJavascript("javascript:result", new ValueCallback<String>() {
                    @Override
                    public final void onReceiveValue(String value) {
                        try {
                            JSONObject json = new JSONObject(value);
                            JSONObject extraJson = new JSONObject();
                            extraJson.put("original_url", pageState.getOriginalUrl());
                            extraJson.put("page_url", pageState.getPageUrl());
                            report("bw_js_window_performance_timing", pageState.isSuccess() ? "1" : "0",
                                    null, json, extraJson);
                        } catch (Exception e) {
                            LogUtils.e("bw_JsPerformanceTimingStat", "injectPerformanceApi, e = " + e);
                        }
                    }
                });
            } catch (Exception e) {
                LogUtils.e("bw_JsPerformanceTimingStat","injectPerformanceApi" + e);
            }
        }
    }

    @Override
    public void onPageFinished(final WebPageState pageState, final WebView webView) {
        injectPerformanceApi(pageState, webView);
    }

}
