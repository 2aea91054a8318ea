/*
 * Runs a blank-screen check on a WebView when its page is exited and reports the outcome under the
 * bw_blank_screen key. onPageExit hands the page's DeepLinkDispatcher and WebView to
 * detectBlankScreen. That method times the BlankScreenUtil check, then builds a status object, a
 * value object and, only for a blank result, an error object, and passes all three to the
 * inherited report call.
 */
package stat.webview.monitor;

import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import app.browser.webview.detect.BlankScreenUtil;
import app.browser.webview.kernel.support.log.WebLog;
import app.browser.webview.kernel.support.monitor.BaseStat;
import app.browser.webview.kernel.support.monitor.DeepLinkDispatcher;
import app.browser.webview.kernel.support.monitor.StatManager;
import app.browser.webview.kernel.support.monitor.StringUtils;

import org.json.JSONObject;

public class BlankScreenStat extends BaseStat {
    public BlankScreenStat(StringUtils popularizeBridge) {
        super(popularizeBridge);
    }

    public static boolean isEnabled() {
        return StatManager.isStatEnabled("bw_blank_screen");
    }

    @Override
    public void onPageExit(DeepLinkDispatcher info, WebView webView) {
        detectBlankScreen(info, webView);
    }

    /**
     * The check and its timing run before the try block, so an exception thrown by the check is
     * not caught or logged here; only failures while building the JSON or reporting are.
     */
    public final void detectBlankScreen(DeepLinkDispatcher info, WebView webView) {
        long startTime = SystemClock.uptimeMillis();
        boolean isBlankScreen = BlankScreenUtil.isBlankScreen(webView);
        long detectDuration = SystemClock.uptimeMillis() - startTime;
        try {
            // Stays null for a non-blank page, so report gets no error details in that case.
            JSONObject errorInfo = null;
            if (isBlankScreen) {
                errorInfo = new JSONObject();
                errorInfo.put("original_url", info.getOriginalUrl());
                errorInfo.put("page_url", info.getPageUrl());
                if (!TextUtils.isEmpty(info.getErrorUrl())) {
                    errorInfo.put("error_url", info.getErrorUrl());
                }
                errorInfo.put("error_type", info.getLoadResult());
                errorInfo.put("error_code", info.getErrorCode());
                errorInfo.put("load_res_err_times", info.getResErrorTimes());
            }
            JSONObject status = new JSONObject();
            // A recorded load result wins; otherwise 1 means the page finished and 0 means it did
            // not.
            status.put("load_status", info.hasLoadResult() ?
                    info.getLoadResult() : info.isPageFinished() ? 1 : 0);
            JSONObject value = new JSONObject();
            value.put("detect_duration", detectDuration);
            value.put("detect_result", isBlankScreen ? 1 : 0);

            // An attach time of 2000 and a detach time of 5000 store 3000; a zero or negative
            // difference leaves the key out.
            long attachedDuration = info.getDetachTime() - info.getAttachTime();
            if (attachedDuration > 0) {
                value.put("attach_detach_time", attachedDuration);
            }
            report("bw_blank_screen",
                    isBlankScreen ? "1" : "0",
                    status, value, errorInfo);
        } catch (Exception e) {
            WebLog.logError("bw_BlankScreenStat",
                    "detectBlankScreen e = " + e);
        }
    }
}
