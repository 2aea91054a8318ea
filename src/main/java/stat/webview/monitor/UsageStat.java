/*
 * Accumulates usage across every UsageStat instance in static fields: total visible time and
 * counts of page starts, page load errors and resource errors. The first page start of the process
 * saves the application context and restores, on a background thread, the JSON stored in
 * SharedPreferences. It reports that JSON under bw_usage_stat, then either rewrites it with
 * current counts or clears it. Hiding a WebView adds the visible span to the total and either
 * saves at once or marks the data as needing a save.
 */
package stat.webview.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import app.storage2.PreferenceUtils;
import app.browser.webview.kernel.support.log.WebLog;
import app.browser.webview.kernel.support.monitor.DeepLinkDispatcher;
import app.browser.webview.kernel.support.monitor.PageLoadListener;
import app.browser.webview.kernel.support.monitor.StatManager;

import org.json.JSONException;
import org.json.JSONObject;

public class UsageStat extends PageLoadListener.Adapter {
    /**
     * Per-instance start of the current visible span; 0 means no span is open.
     */
    public long resumedAt;

    public static long totalUseTime = 0;
    public static final JSONObject usageInfo = new JSONObject();
    public static int sessionState = 0; // 0 not started ; 1 started; 2 restored;
    public static int loadPageTimes = 0;
    public static int loadPageErrTimes = 0;
    public static int loadResErrTimes = 0;
    /**
     * Set when a hide could not save at once; restoreData then saves the data instead of clearing
     * it.
     */
    public static boolean needsSave = false;

    public Context appContext;

    public static boolean isEnabled() {
        return StatManager.isStatEnabled("bw_usage_stat");
    }

    @Override
    public void onVisibilityChanged(DeepLinkDispatcher info, WebView webView, boolean visible) {
        if (visible) {
            resumedAt = SystemClock.uptimeMillis();
        } else {
            if (resumedAt > 0) {
                long duration = SystemClock.uptimeMillis() - resumedAt;
                totalUseTime += duration;
                // Saves at once only after restore has finished (state 2) and the span lasted at
                // least 10 s. A 4000 ms span, or any span before restore, only sets needsSave.
                if (sessionState == 2 && duration >= 10000) {
                    AsyncTask.execute(saveRunnable);
                } else {
                    needsSave = true;
                }
            }
            resumedAt = 0;
        }
    }

    public void saveData() {
        if (appContext == null) {
            return;
        }
        // Writes into the shared static usageInfo, so keys from earlier saves stay and later saves
        // overwrite them.
        JSONObject content = usageInfo;
        try {
            if (totalUseTime > 0) {
                content.put("use_time", totalUseTime);
            }
            content.put("load_page_times", loadPageTimes);
            content.put("load_page_err_times", loadPageErrTimes);
            content.put("load_res_err_times", loadResErrTimes);

            SharedPreferences sharedPreferences =
                    PreferenceUtils.getSharedPreferences(appContext, "sp_bw_use_stat", 0);

            String jsonStr = usageInfo.toString();
            sharedPreferences.edit()
                    .putString("use_info", jsonStr)
                    .apply();
        } catch (Exception e) {
            WebLog.logError("UsageStat", "saveData, e = " + e);
        }
    }

    public void restoreData() {
        if (appContext == null) {
            return;
        }
        SharedPreferences sharedPreferences =
                PreferenceUtils.getSharedPreferences(appContext, "sp_bw_use_stat", 0);
        String jsonStr = sharedPreferences.getString("use_info", "");
        // Marked as restored even when nothing was stored, so later hides can save directly.
        sessionState = 2;
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Reports data stored by an earlier save before the code below clears or overwrites
            // it.
            StatManager.report("bw_usage_stat", null, jsonObject, null);
        } catch (JSONException e) {
            WebLog.logException("UsageStat", "", e);
        }
        if (needsSave) {
            saveData();
        } else {
            sharedPreferences.edit().clear().apply();
        }
    }

    public final Runnable restoreRunnable = new Runnable() {
        @Override
        public void run() {
            restoreData();
        }
    };

    public final Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            saveData();
        }
    };

    @Override
    public void onPageStarted(DeepLinkDispatcher info, WebView webView) {
        loadPageTimes++;
        // Save and restore return early until this is set, so the context must be known before
        // restoreRunnable runs.
        appContext = webView.getContext().getApplicationContext();
        // Only the first page start in the process triggers a restore; state 1 blocks repeats
        // while the restore runs.
        if (sessionState == 0) {
            sessionState = 1;
            AsyncTask.execute(restoreRunnable);
        }
    }

    @Override
    public void onLoadError(DeepLinkDispatcher info, WebView webView) {
        loadPageErrTimes++;
    }

    @Override
    public void onResourceError(DeepLinkDispatcher info, WebView webView, String url) {
        loadResErrTimes++;
    }
}
