/*
 * Measures how long a page stays visible, from each show to the next hide, and reports each span
 * of at least 500 ms as a "bw_page_stay_time" event together with the page URLs.
 */
package app.webstat;

import android.os.SystemClock;
import android.webkit.WebView;

import app.web.browser.log.LogUtils;
import app.web.browser.monitor.EventReporter;
import app.web.browser.monitor.StatBase;
import app.web.browser.monitor.StatOptions;
import app.web.browser.monitor.WebPageState;

import org.json.JSONObject;

public class PageStayTimeStat extends StatBase {

    /**
     * 0 means the page is hidden. The starting value is the construction time, so the first hide
     * counts from the moment this object was created.
     */
    public long lastVisibleTime;

    {
        lastVisibleTime = SystemClock.uptimeMillis();
    }

    public PageStayTimeStat(StatOptions options) {
        super(options);
    }

    public static boolean isEnabled() {
        return EventReporter.isEnabled("bw_page_stay_time");
    }

    @Override
    public void onVisibilityChanged(WebPageState pageState, WebView webView,
                                       boolean isVisible) {
        if (isVisible) {
            lastVisibleTime = SystemClock.uptimeMillis();
        } else {
            // After a hide, a second hide with no show in between finds 0 and reports nothing.
            if (lastVisibleTime > 0) {
                long time = SystemClock.uptimeMillis() - lastVisibleTime;
                reportStayTime(pageState, time);
            }
            lastVisibleTime = 0;
        }
    }

    public final void reportStayTime(WebPageState pageState, long stayTime) {
        // Short spans are logged and dropped; for example, 499 ms is skipped and 500 ms is
        // reported.
        if (stayTime < 500) {
            LogUtils.d("bw_PageStayTimeStat", "monitorPageStayTime, too short! time = " + stayTime);
            return;
        }
        try {
            JSONObject time = new JSONObject();
            time.put("stay_time", stayTime);

            JSONObject extra = new JSONObject();
            extra.put("original_url", pageState.getOriginalUrl());
            extra.put("page_url", pageState.getPageUrl());

            report("bw_page_stay_time", "0", null, time, extra);
        } catch (Exception e) {
            LogUtils.e("bw_PageStayTimeStat", "monitorPageStayTime, e = " + e);
        }
    }

}
