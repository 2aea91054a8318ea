/*
 * Measures each continuous span during which a page stays visible and reports spans of at least
 * 500 ms under bw_page_stay_time. visibleSince marks when the current span began.
 * onVisibilityChanged restarts it when the page is shown; when the page is hidden, it reports the
 * elapsed time and sets visibleSince to 0.
 */
package stat.webview.monitor;

import android.os.SystemClock;
import android.webkit.WebView;

import app.browser.webview.kernel.support.log.WebLog;
import app.browser.webview.kernel.support.monitor.BaseStat;
import app.browser.webview.kernel.support.monitor.DeepLinkDispatcher;
import app.browser.webview.kernel.support.monitor.StatManager;
import app.browser.webview.kernel.support.monitor.StringUtils;

import org.json.JSONObject;

public class PageStayTimeStat extends BaseStat {
    /**
     * Starts at construction, so a hide before any show still counts from that moment. A value of
     * 0 means no span is open.
     */
    public long visibleSince = SystemClock.uptimeMillis();

    public PageStayTimeStat(StringUtils popularizeBridge) {
        super(popularizeBridge);
    }

    public static boolean isEnabled() {
        return StatManager.isStatEnabled("bw_page_stay_time");
    }

    @Override
    public void onVisibilityChanged(DeepLinkDispatcher info, WebView webView, boolean visible) {
        if (visible) {
            visibleSince = SystemClock.uptimeMillis();
        } else {
            // A second hide with no show in between finds 0 and reports nothing.
            if (visibleSince > 0) {
                long stayTime = SystemClock.uptimeMillis() - visibleSince;
                reportStayTime(info, stayTime);
            }
            visibleSince = 0;
        }
    }

    public final void reportStayTime(DeepLinkDispatcher info, long stayTime) {
        // A page shown at 10000 and hidden at 10300 gives 300, which is dropped with a warning.
        if (stayTime < 500) {
            WebLog.logWarn("bw_PageStayTimeStat", "monitorPageStayTime, too short! time = " + stayTime);
            return;
        }
        try {
            JSONObject value = new JSONObject();
            value.put("stay_time", stayTime);
            JSONObject errInfo = new JSONObject();
            errInfo.put("original_url", info.getOriginalUrl());
            errInfo.put("page_url", info.getPageUrl());
            report("bw_page_stay_time", "0", null, value, errInfo);
        } catch (Exception e) {
            WebLog.logError("bw_PageStayTimeStat",
                    "monitorPageStayTime, e = " + e);
        }
    }
}
