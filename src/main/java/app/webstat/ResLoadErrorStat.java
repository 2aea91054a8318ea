/*
 * For each resource that fails to load on a page, reports a "bw_res_load_error" event. It carries
 * the failing URL, the page URLs, the page's error code and any error message, with the page's
 * stored load result as the value.
 */
package app.webstat;

import android.text.TextUtils;
import android.webkit.WebView;

import app.web.browser.log.LogUtils;
import app.web.browser.monitor.EventReporter;
import app.web.browser.monitor.StatBase;
import app.web.browser.monitor.StatOptions;
import app.web.browser.monitor.WebPageState;

import org.json.JSONObject;

public class ResLoadErrorStat extends StatBase {

    public ResLoadErrorStat(StatOptions options) {
        super(options);
    }

    public static boolean isEnabled() {
        return EventReporter.isEnabled("bw_res_load_error");
    }

    @Override
    public void onResourceError(WebPageState pageState, WebView webView, String errorUrl) {
        reportResLoadError(pageState, webView, errorUrl);
    }

    public final void reportResLoadError(WebPageState pageState, WebView webView, String errorUrl) {
        try {
            // The names do not match the report slots: "extra" holds only error_code and is passed
            // as the third argument, while "error" holds the URLs and message and is passed last.
            JSONObject extra = new JSONObject();
            JSONObject error = new JSONObject();
            error.put("original_url", pageState.getOriginalUrl());
            error.put("page_url", pageState.getPageUrl());
            error.put("error_url", errorUrl);
            if (!TextUtils.isEmpty(pageState.getErrorMsg())) {
                error.put("error_msg", pageState.getErrorMsg());
            }
            extra.put("error_code", pageState.getErrorCode());
            report("bw_res_load_error", String.valueOf(pageState.getLoadResult()), extra, null, error);
        } catch (Exception e) {
            LogUtils.e("ResLoadErrorStat", "reportResLoadError, e = " + e);
        }
    }


}
