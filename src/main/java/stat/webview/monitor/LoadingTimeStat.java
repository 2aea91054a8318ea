/*
 * Reports how long a finished page took to load, under bw_page_load_time, when the page is exited.
 * reportLoadingTime fills a value object with phase durations through putDuration. When resources
 * were counted, it also adds offline, preload and customer resource rates. It then reports the
 * values with a status bit set from buildStatusFlags and the page URLs.
 */
package stat.webview.monitor;

import android.webkit.WebView;

import app.browser.webview.kernel.support.log.WebLog;
import app.browser.webview.kernel.support.monitor.BaseStat;
import app.browser.webview.kernel.support.monitor.DeepLinkDispatcher;
import app.browser.webview.kernel.support.monitor.StatManager;
import app.browser.webview.kernel.support.monitor.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingTimeStat extends BaseStat {
    public LoadingTimeStat(StringUtils popularizeBridge) {
        super(popularizeBridge);
    }

    public static boolean isEnabled() {
        return StatManager.isStatEnabled("bw_page_load_time");
    }

    // Packs the page's state flags into a bit set used as the report status.
    public final int buildStatusFlags(DeepLinkDispatcher info) {
        // Bit 0 is first load, bit 1 is no network and bit 2 is offline mode. A first load with no
        // network and offline mode off gives 1 | 2 = 3.
        int status = info.isFirstLoad() ? 1 : 0;
        if (!info.isNetworkAvailable()) {
            status |= 1 << 1;
        }
        if (info.isOfflineMode()) {
            status |= 1 << 2;
        }
        return status;
    }

    @Override
    public void onPageExit(DeepLinkDispatcher info, WebView webView) {
        // Pages that never finished send nothing, so every report here comes from a completed
        // load.
        if (info.isPageFinished()) {
            reportLoadingTime(info, webView);
        }
    }

    public final void reportLoadingTime(DeepLinkDispatcher info,
                                        WebView webView) {
        try {
            JSONObject value = new JSONObject();
            putDuration(value, "load_started_time", info.getLoadStartTime(), info.getPageStartedTime());
            putDuration(value, "started_receivedtitle_time", info.getPageStartedTime(), info.getReceivedTitleTime());
            putDuration(value, "started_finished_time", info.getPageStartedTime(), info.getPageFinishedTime());
            putDuration(value, "attached_finished_time", info.getAttachTime(), info.getPageFinishedTime());
            putDuration(value, "user_experience_time", info.getUserActionTime(), info.getPageFinishedTime());

            // The guard avoids dividing by zero; with no resources the three rate keys are left
            // out. Three offline resources out of twelve give an offline_res_rate of 0.25.
            if (info.getResourceCount() > 0) {
                float offlineRate =
                        (float) info.getOfflineResourceCount() / info.getResourceCount();
                float preloadRate =
                        (float) info.getPreloadResourceCount() / info.getResourceCount();
                float customerRate =
                        (float) info.getCustomerResourceCount() / info.getResourceCount();
                value.put("offline_res_rate", offlineRate);
                value.put("preload_res_rate", preloadRate);
                value.put("customer_res_rate", customerRate);
            }

            JSONObject errInfo = new JSONObject();
            errInfo.put("original_url", info.getOriginalUrl());
            errInfo.put("page_url", info.getPageUrl());
            report("bw_page_load_time", String.valueOf(buildStatusFlags(info)), null, value, errInfo);
        } catch (Exception e) {
            WebLog.logError("bw_LoadingTimeStat",
                    "reportLoadingTime, e = " + e);
        }
    }

    /**
     * Writes end - start only when both stamps are positive and end is later, so unset stamps and
     * out-of-order events add no key. A start of 1200 and an end of 1950 store 750.
     */
    public final void putDuration(JSONObject jsonObject, String key, long start, long end) throws
            JSONException {
        if (start > 0 && end > 0) {
            long duration = end - start;
            if (duration > 0) {
                jsonObject.put(key, duration);
            }
        }
    }
}
