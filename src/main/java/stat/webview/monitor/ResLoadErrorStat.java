/*
 * Sends one bw_res_load_error report for each failed resource, with the URL passed to
 * onResourceError as error_url. The status string is the page's recorded load result. The error
 * code and message come from the page's DeepLinkDispatcher, not from the callback.
 */
package stat.webview.monitor;

import android.text.TextUtils;
import android.webkit.WebView;

import app.browser.webview.kernel.support.log.WebLog;
import app.browser.webview.kernel.support.monitor.BaseStat;
import app.browser.webview.kernel.support.monitor.DeepLinkDispatcher;
import app.browser.webview.kernel.support.monitor.StatManager;
import app.browser.webview.kernel.support.monitor.StringUtils;

import org.json.JSONObject;

public class ResLoadErrorStat extends BaseStat {
    public ResLoadErrorStat(StringUtils popularizeBridge) {
        super(popularizeBridge);
    }

    public static boolean isEnabled() {
        return StatManager.isStatEnabled("bw_res_load_error");
    }

    @Override
    public void onResourceError(DeepLinkDispatcher info, WebView webView, String url) {
        reportResLoadError(info, webView, url);
    }

    public final void reportResLoadError(DeepLinkDispatcher info,
                                         WebView webView,
                                         String errorUrl) {
        try {
            // value holds only the error code, and the fourth report argument is null.
            JSONObject value = new JSONObject();
            JSONObject errInfo = new JSONObject();
            errInfo.put("original_url", info.getOriginalUrl());
            errInfo.put("page_url", info.getPageUrl());
            errInfo.put("error_url", errorUrl);
            // A null or empty message leaves error_msg out.
            if (!TextUtils.isEmpty(info.getErrorMessage())) {
                errInfo.put("error_msg", info.getErrorMessage());
            }
            value.put("error_code", info.getErrorCode());
            report("bw_res_load_error", String.valueOf(info.getLoadResult()), value, null, errInfo);
        } catch (Exception e) {
            WebLog.logError("ResLoadErrorStat",
                    "reportResLoadError, e = " + e);
        }
    }
}
