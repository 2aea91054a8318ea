/*
 * Runs a blank-screen check on a WebView when its page is detached, times that check, and reports
 * the outcome as a "bw_blank_screen" event through the inherited report method. The report has
 * three JSON groups: the load status, the detection timings and, only when the page is blank, page
 * details.
 */
package app.webstat;

import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import blank.detect.BlankDetectUtils;

import app.web.browser.log.LogUtils;
import app.web.browser.monitor.EventReporter;
import app.web.browser.monitor.StatBase;
import app.web.browser.monitor.StatOptions;
import app.web.browser.monitor.WebPageState;

import org.json.JSONObject;

public class BlankScreenStat extends StatBase {

    public BlankScreenStat(StatOptions options) {
        super(options);
    }

    public static boolean isEnabled() {
        return EventReporter.isEnabled("bw_blank_screen");
    }

    @Override
    public void onPageDetached(final WebPageState pageState, final WebView webView) {
        detectBlankScreen(pageState, webView);
    }

    public final void detectBlankScreen(final WebPageState pageState, final WebView webView) {
        final long startDetectTime = SystemClock.uptimeMillis();
        // Only a state of 1 counts as blank; any other value is reported as not blank.
        boolean isBlankOk = BlankDetectUtils.getBlankState(webView) == 1;
        long detectTime = SystemClock.uptimeMillis() - startDetectTime;
        // Stays null unless the page is blank, so only blank pages send URLs and error fields.
        JSONObject extra = null;
        try {
            if (isBlankOk) {
                extra = new JSONObject();
                extra.put("original_url", pageState.getOriginalUrl());
                extra.put("page_url", pageState.getPageUrl());
                if (!TextUtils.isEmpty(pageState.getErrorUrl())) {
                    extra.put("error_url", pageState.getErrorUrl());
                }
                extra.put("error_type", pageState.getLoadResult());
                extra.put("error_code", pageState.getErrorCode());
                extra.put("load_res_err_times", pageState.getLoadResErrTimes());
            }
            JSONObject loadStatus = new JSONObject();
            int loadResult;
            // Error pages report their own load result; other pages report 1 if finished and 0 if
            // not.
            if (pageState.isError()) {
                loadResult = pageState.getLoadResult();
            } else {
                loadResult = pageState.isFinished() ? 1 : 0;
            }
            loadStatus.put("load_status", loadResult);
            JSONObject times = new JSONObject();
            times.put("detect_duration", detectTime);
            times.put("detect_result", isBlankOk ? 1 : 0);
            // Kept only if positive; for example, a detach time of 0 with an attach time of 5000
            // gives -5000, and the field is left out.
            long totalTime = pageState.getDetachTime() - pageState.getAttachTime();
            if (totalTime > 0) {
                times.put("attach_detach_time", totalTime);
            }
            report("bw_blank_screen", isBlankOk ? "1" : "0", loadStatus, times, extra);
        } catch (Exception e) {
            LogUtils.e("bw_BlankScreenStat", "detectBlankScreen e = " + e);
        }
    }
}
