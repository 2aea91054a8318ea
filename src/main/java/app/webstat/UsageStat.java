/*
 * Counts usage across the whole process in static fields shared by every instance: visible time,
 * page loads, page errors and resource errors. The counts are saved as JSON in SharedPreferences.
 * The first page start in the process loads the snapshot saved earlier on a background task,
 * reports it as "bw_usage_stat", and then either saves the current counts or clears the store.
 * Hide events save the counts only after that first load has finished, so the earlier snapshot is
 * never overwritten before it is sent.
 */
package app.webstat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import app.storage2.PreferenceUtils;

import app.web.browser.log.LogUtils;
import app.web.browser.monitor.EventReporter;
import app.web.browser.monitor.WebPageState;
import app.web.browser.monitor.listener.WebEventListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsageStat extends WebEventListener {

    /**
     * One shared object is refilled on every save, so each save overwrites the keys with the
     * current totals.
     */
    public static final JSONObject statInfo = new JSONObject();
    public static long totalUseTime;
    public static int loadPageTimes;
    public static int loadPageErrTimes;
    public static int loadResErrTimes;
    /**
     * 0 means no page has started yet in this process; it becomes 1 on the first page start and 2
     * once restoreData has run.
     */
    public static int sessionState;
    public static boolean hasPendingUsage;

    public long lastVisibleTime;
    public Context appContext;

    public static boolean isEnabled() {
        return EventReporter.isEnabled("bw_usage_stat");
    }

    @Override
    public void onVisibilityChanged(WebPageState pageState, WebView webView,
                                       boolean isVisible) {
        if (isVisible) {
            lastVisibleTime = SystemClock.uptimeMillis();
        } else {
            if (lastVisibleTime > 0) {
                long time = SystemClock.uptimeMillis() - lastVisibleTime;
                totalUseTime += time;
                // Example: a 12 s span after the restore is saved at once; a 3 s span, or any span
                // before the restore, only sets the pending flag so that restoreData saves the
                // counts instead of clearing the store.
                if (sessionState == 2 && time >= 10 * 1000) {
                    AsyncTask.execute(saveRunnable);
                } else {
                    hasPendingUsage = true;
                }
            }
            lastVisibleTime = 0;
        }
    }

    public final Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            saveData();
        }
    };

    public void saveData() {
        // appContext is set only by onPageStarted, so saves before the first page start do
        // nothing.
        if (appContext == null) {
            return;
        }
        JSONObject saveStatInfo = statInfo;
        try {
            if (UsageStat.totalUseTime > 0) {
                saveStatInfo.put("use_time", UsageStat.totalUseTime);
            }
            saveStatInfo.put("load_page_times", UsageStat.loadPageTimes);
            saveStatInfo.put("load_page_err_times", UsageStat.loadPageErrTimes);
            saveStatInfo.put("load_res_err_times", UsageStat.loadResErrTimes);
            SharedPreferences sp = PreferenceUtils.getPreferences(appContext,
                    "sp_bw_use_stat", Context.MODE_PRIVATE);
            sp.edit().putString("use_info", saveStatInfo.toString()).apply();
        } catch (Exception e) {
            LogUtils.e("UsageStat", "saveData, e = " + e);
        }
    }

    public final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            restoreData();
        }
    };

    public void restoreData() {
        if (appContext == null) {
            return;
        }
        SharedPreferences sp = PreferenceUtils.getPreferences(appContext, "sp_bw_use_stat",
                Context.MODE_PRIVATE);
        String lastUseInfo = sp.getString("use_info", "");
        // Set before the empty check, so hide events can start saving even when nothing was
        // stored.
        sessionState = 2;
        if (TextUtils.isEmpty(lastUseInfo)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(lastUseInfo);
            // The earlier snapshot goes in as the second JSON group; if parsing fails, the error
            // is logged and the pending-or-clear step still runs.
            EventReporter.report("bw_usage_stat", null, jsonObject, null);
        } catch (JSONException e) {
            LogUtils.e("UsageStat", "", e);
        }
        if (hasPendingUsage) {
            saveData();
        } else {
            // Clearing the store keeps the same snapshot from being reported again on the next
            // start.
            sp.edit().clear().apply();
        }
    }

    @Override
    public void onPageStarted(WebPageState pageState, WebView webView) {
        UsageStat.loadPageTimes++;
        // The application context is kept so that background saves do not depend on the WebView's
        // own context.
        appContext = webView.getContext().getApplicationContext();
        //当前使用状态
        if (UsageStat.sessionState == 0) {
            // 1 : 正在上报前次使用统计
            // 2 : 将此次使用统计数据存储到sp
            UsageStat.sessionState = 1;
            // The 0 to 1 change lets only the first page start in the process schedule the load
            // task.
            AsyncTask.execute(loadRunnable);
        }
    }

    @Override
    public void onPageError(WebPageState pageState, WebView webView) {
        UsageStat.loadPageErrTimes++;
    }

    @Override
    public void onResourceError(WebPageState pageState, WebView webView, String errorUrl) {
        UsageStat.loadResErrTimes++;
    }

}
