/*
 * Reports load timings for a detached page as a "bw_page_load_time" event, but only if the page
 * finished loading. Each timing is the gap between two timestamps stored on the page state, and it
 * is written only when both timestamps are set and the gap is positive. When any resources were
 * counted, the report also carries the share of resources from offline, preload and customer
 * sources. The event value is a bit-flag status built from the page's success, loaded and timeout
 * states.
 */
package app.webstat;

import android.webkit.WebView;

import app.web.browser.log.LogUtils;
import app.web.browser.monitor.EventReporter;
import app.web.browser.monitor.StatBase;
import app.web.browser.monitor.StatOptions;
import app.web.browser.monitor.WebPageState;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingTimeStat extends StatBase {

    public LoadingTimeStat(StatOptions options) {
        super(options);
    }

    public static boolean isEnabled() {
        return EventReporter.isEnabled("bw_page_load_time");
    }

    /**
     * Example: a page that succeeded, never finished loading and timed out gives 1|2|4 = 7; a page
     * that succeeded, loaded and did not time out gives 1.
     */
    public final int getStatusFlags(WebPageState pageState) {
        int flags = pageState.isSuccess() ? 1 : 0; //第0位：加载成功
        if (!pageState.isLoaded()) {
            flags |= (1 << 1); //第1位：未加载完成
        }
        if (pageState.isTimeout()) {
            flags |= (1 << 2); //第2位：加载超时
        }
        return flags;
    }

    @Override
    public void onPageDetached(WebPageState pageState, WebView webView) {
        if (pageState.isFinished()) {
            reportLoadingTime(pageState, webView);
        }
    }

    public final void reportLoadingTime(final WebPageState pageState, WebView webView) {
        try {
            JSONObject time = new JSONObject();
            putDuration(time, "load_started_time", pageState.getLoadStartTime(), pageState.getStartTime());
            putDuration(time, "started_receivedtitle_time", pageState.getStartTime(), pageState.getReceivedTitleTime());
            putDuration(time, "started_finished_time", pageState.getStartTime(), pageState.getFinishTime());
            putDuration(time, "attached_finished_time", pageState.getAttachTime(), pageState.getFinishTime());
            // Measured from the interactive time to the finish time, not from the load start.
            putDuration(time, "user_experience_time", pageState.getInteractiveTime(), pageState.getFinishTime());

            // This guard prevents division by zero; the division is done in float, so 3 offline
            // resources out of 12 give 0.25.
            if (pageState.getTotalResCount() > 0) {
                float offlineRate = (float) pageState.getOfflineResCount() / pageState.getTotalResCount();
                float preloadRate = (float) pageState.getPreloadResCount() / pageState.getTotalResCount();
                float customerRate = (float) pageState.getCustomerResCount() / pageState.getTotalResCount();
                time.put("offline_res_rate", offlineRate);
                time.put("preload_res_rate", preloadRate);
                time.put("customer_res_rate", customerRate);
            }

            JSONObject extra = new JSONObject();
            extra.put("original_url", pageState.getOriginalUrl());
            extra.put("page_url", pageState.getPageUrl());
            report("bw_page_load_time", String.valueOf(getStatusFlags(pageState)), null, time, extra);
        } catch (Exception e) {
            LogUtils.e("bw_LoadingTimeStat", "reportLoadingTime, e = " + e);
        }
    }

    /**
     * A timestamp of 0 or less counts as unset, so the key is left out. A zero or negative gap is
     * also left out: start 1000 with end 1000 writes nothing, and start 1000 with end 1250 writes
     * 250.
     */
    public final void putDuration(JSONObject json, String key, long startTime, long endTime) throws JSONException {
        if (startTime > 0 && endTime > 0) {
            long duration = endTime - startTime;
            if (duration > 0) {
                json.put(key, duration);
            }
        }
    }

}
