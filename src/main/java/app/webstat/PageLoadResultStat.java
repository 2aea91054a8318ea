/*
 * Sends one "bw_page_load_result" event each time a page errors, stops or finishes. The event
 * value is the page's own load result for an error, 0 for a stop and 1 for a finish. Extra timing
 * and error details are added depending on the load result stored on the page state.
 */
package app.webstat;

import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import app.web.browser.log.LogUtils;
import app.web.browser.monitor.EventReporter;
import app.web.browser.monitor.StatBase;
import app.web.browser.monitor.StatOptions;
import app.web.browser.monitor.WebPageState;

import org.json.JSONObject;

public class PageLoadResultStat extends StatBase {

    public PageLoadResultStat(StatOptions options) {
        super(options);
    }

    public static boolean isEnabled() {
        return EventReporter.isEnabled("bw_page_load_result");
    }

    @Override
    public void onPageError(WebPageState pageState, WebView webView) {
        reportPageLoadResult(pageState, webView, pageState.getLoadResult());
    }

    @Override
    public void onPageStopped(WebPageState pageState, WebView webView) {
        reportPageLoadResult(pageState, webView, 0);
    }

    @Override
    public void onPageFinished(WebPageState pageState, WebView webView) {
        reportPageLoadResult(pageState, webView, 1);
    }

    /**
     * The branches below test the page state's stored load result, not the loadResult argument. So
     * a stop on a page whose stored result is 1 reports no timing group.
     */
    public final void reportPageLoadResult(WebPageState pageState, WebView webView,
                                      int loadResult) {
        try {
            JSONObject extra = new JSONObject();
            extra.put("original_url", pageState.getOriginalUrl());
            extra.put("page_url", pageState.getPageUrl());

            JSONObject time = null;
            if (pageState.getLoadResult() != 1) {
                time = new JSONObject();
                // Elapsed time from the page's load start to now on the uptime clock, so the load
                // start must come from the same clock.
                time.put("page_load_time", SystemClock.uptimeMillis() - pageState.getLoadStartTime());
                // A negative stored result marks a failed load; only then are the error code and
                // any non-empty message added.
                if (pageState.getLoadResult() < 0) {
                    time.put("error_code", pageState.getErrorCode());
                    if (!TextUtils.isEmpty(pageState.getErrorMsg())) {
                        extra.put("error_msg", pageState.getErrorMsg());
                    }
                }
            }
            report("bw_page_load_result", String.valueOf(loadResult), time, null, extra);
        } catch (Exception e) {
            LogUtils.e("bw_PageLoadResultStat", "reportPageLoadResult, e = " + e);
        }
    }

}
