/*
 * Reports each page load outcome under bw_page_load_result: 1 when the page finishes, 0 when it is
 * stopped, and the recorded load result on a load error. Every path goes through
 * reportPageLoadResult. It always sends the page URLs and adds timing and error details only for
 * loads whose recorded result is not 1.
 */
package stat.webview.monitor;

import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import app.browser.webview.kernel.support.log.WebLog;
import app.browser.webview.kernel.support.monitor.BaseStat;
import app.browser.webview.kernel.support.monitor.DeepLinkDispatcher;
import app.browser.webview.kernel.support.monitor.StatManager;
import app.browser.webview.kernel.support.monitor.StringUtils;

import org.json.JSONObject;

public class PageLoadResultStat extends BaseStat {
    public PageLoadResultStat(StringUtils popularizeBridge) {
        super(popularizeBridge);
    }

    public static boolean isEnabled() {
        return StatManager.isStatEnabled("bw_page_load_result");
    }

    @Override
    public void onLoadError(DeepLinkDispatcher info, WebView webView) {
        reportPageLoadResult(info, webView, info.getLoadResult());
    }

    @Override
    public void onPageFinished(DeepLinkDispatcher info, WebView webView) {
        reportPageLoadResult(info, webView, 1);
    }

    public final void reportPageLoadResult(DeepLinkDispatcher info,
                                           WebView webView,
                                           int status) {
        try {
            JSONObject errInfo = new JSONObject();
            errInfo.put("original_url", info.getOriginalUrl());
            errInfo.put("page_url", info.getPageUrl());
            JSONObject value = null;
            // The branch reads info.getLoadResult(), not the status argument, so a finish callback
            // still gets a load time when the recorded result differs from 1.
            if (info.getLoadResult() != 1) {
                value = new JSONObject();
                value.put("page_load_time", SystemClock.uptimeMillis() - info.getLoadStartTime());
                // Negative load results carry the error code, plus the error message when it is
                // not empty.
                if (info.getLoadResult() < 0) {
                    value.put("error_code", info.getErrorCode());
                    if (!TextUtils.isEmpty(info.getErrorMessage())) {
                        errInfo.put("error_msg", info.getErrorMessage());
                    }
                }
            }
            report("bw_page_load_result", String.valueOf(status), value, null, errInfo);
        } catch (Exception e) {
            WebLog.logError("bw_PageLoadResultStat",
                    "reportPageLoadResult, e = " + e);
        }
    }

    @Override
    public void onPageStopped(DeepLinkDispatcher info, WebView webView) {
        reportPageLoadResult(info, webView, 0);
    }
}
