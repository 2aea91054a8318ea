/*
 * Receives callbacks from the video engine's data loader. Most of these only write a log line, or
 * return null or false for every input. Log events that carry a non-empty type and a non-null
 * payload go on to TeaAgent as misc logs. Notifications with what equal to 2 are posted to the
 * main thread and turned into a bits-per-second figure. That figure is kept in the static
 * lastSpeed, which all instances share, and Companion.getSpeed reads it back as an int.
 */
package app.preload;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;
import com.ss.android.common.applog.TeaAgent;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.DataLoaderListener;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.utils.DataLoaderCDNLog;

import java.util.HashMap;
import java.util.Map;

import app.common.AppExecutors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LegendDataLoader implements DataLoaderListener {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * This is the most recent computed speed in bits per second. It stays null until a valid
     * report arrives, and each later valid report overwrites it.
     */
    @Nullable
    public static Double lastSpeed;

    @Override
    public void dataLoaderError(@Nullable String videoId, int errorType, @Nullable com.ss.ttvideoengine.utils.Error error) {
        StringBuilder sb = new StringBuilder();
        sb.append("dataLoaderError videoId = ");
        sb.append(videoId);
        sb.append(" errorType = ");
        sb.append(errorType);
        sb.append(" error = ");
        sb.append(error);
        Logger.e("common-video", sb.toString());
    }

    @Override
    @Nullable
    public String getCheckSumInfo(@Nullable String str) {
        // Returns null for every argument.
        return null;
    }

    @Override
    @Nullable
    public HashMap<String, String> getCustomHttpHeaders(@Nullable String str) {
        return null;
    }

    @Override
    public boolean loadLibrary(@Nullable String str) {
        // Reports false for every library name.
        return false;
    }

    @Override
    public void onLoadProgress(@Nullable DataLoaderHelper.DataLoaderTaskLoadProgress dataLoaderTaskLoadProgress) {
    }

    @Override
    public void onLogInfoToMonitor(int type, @Nullable String str, @Nullable JSONObject jsonObject) {
    }

    @Override
    public void onTaskProgress(@Nullable DataLoaderHelper.DataLoaderTaskProgressInfo dataLoaderTaskProgressInfo) {
    }

    /**
     * A call with zero or negative bytes or time leaves lastSpeed untouched, which also keeps the
     * division by zero out. For example, 500000 bytes in 2000 ms gives 4000000 bits over 2.0 s,
     * which is 2000000.0 bps.
     */
    public final void reportSpeed(long downloadBytes, long costTime) {
        if (downloadBytes > 0 && costTime > 0) {
            // bits per second, costTime is in milliseconds
            double speed = downloadBytes * 8.0 / (costTime / 1000.0);
            lastSpeed = Double.valueOf(speed);
            Logger.d("LegendVideoDataLoader", "report network speed seppdInBps = " + speed + " downloadBytes = " + downloadBytes + ", costTime = " + costTime);
        }
    }

    @Override
    @Nullable
    public String apiStringForFetchVideoModel(@Nullable Map<String, String> map, @Nullable String str, @Nullable Resolution resolution) {
        return null;
    }

    @Override
    @Nullable
    public String authStringForFetchVideoModel(@Nullable String str, @Nullable Resolution resolution) {
        return null;
    }

    @Override
    public void onLogInfo(int type, @Nullable String logType, @Nullable JSONObject log) {
        StringBuilder sb = new StringBuilder();
        sb.append("logType = ");
        sb.append(logType);
        sb.append("   log = ");
        sb.append(log);
        Logger.d("common-video", sb.toString());
        // The debug line is written for every event. Forwarding only happens when the type is
        // non-empty and the payload is present.
        if (!(logType == null || logType.length() == 0) && log != null) {
            TeaAgent.recordMiscLog(BaseApplication.Companion.getContext(), logType, log);
        }
    }

    @Override
    public void onNotify(final int what, final long code, final long param, @Nullable String info) {
        StringBuilder sb = new StringBuilder();
        sb.append("onNotify what:");
        sb.append(what);
        sb.append(", code:");
        sb.append(code);
        sb.append(", param:");
        sb.append(param);
        sb.append(", info:");
        sb.append(info);
        Logger.d("common-video", sb.toString());
        // The speed update runs on the main thread, so lastSpeed is written there. Notifications
        // with any other what value are only logged.
        AppExecutors.INSTANCE.runOnMain(new Runnable() {
            @Override
            public final void run() {
                // for this notification code carries the downloaded bytes and param the cost time
                if (what == 2) {
                    reportSpeed(code, param);
                }
            }
        });
    }

    @Override
    public void onNotifyCDNLog(@Nullable DataLoaderCDNLog dataLoaderCDNLog) {
        StringBuilder sb = new StringBuilder();
        sb.append("url: ");
        // A null log object logs "url: null" instead of throwing.
        sb.append(dataLoaderCDNLog != null ? dataLoaderCDNLog.url : null);
        Logger.d("common-video", sb.toString());
    }

    @Override
    public void onNotifyCDNLog(@Nullable JSONObject jsonObject) {
        Logger.d("common-video", jsonObject != null ? jsonObject.toString() : null);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns 0 before any report has been made. Otherwise the cast truncates toward zero, so
         * 2000000.7 becomes 2000000. Values beyond the int range saturate at Integer.MAX_VALUE.
         */
        public final int getSpeed() {
            Double dub = LegendDataLoader.lastSpeed;
            if (dub != null) {
                return (int) dub.doubleValue();
            }
            return 0;
        }

        /**
         * The marker argument is ignored; this constructor just delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
