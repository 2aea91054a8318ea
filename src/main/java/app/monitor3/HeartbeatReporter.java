/*
 * Runs a periodic environment heartbeat. start reloads settings and, if they enable it, schedules
 * a timer task that creates a level-specific adapter on first need, runs it, and fans each
 * ReportData out to listeners: abnormal reports go to the strong set, normal ones to the weakly
 * held set. The reporter also passes itself to the adapter as callback, and onResult merges the
 * extra arguments and logs network and memory metrics as JSON through RoomLogger. stop cancels the
 * timer and adapter and empties both listener sets; each set is locked on itself wherever it is
 * copied or cleared.
 */
package app.monitor3;

import android.annotation.SuppressLint;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.classroom.settings.ClassroomSettingsManager;
import app.classroom.settings.EnvSettings;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.concurrent.TimersKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class HeartbeatReporter implements ScopedTaskBase.Callback {

    @NotNull
    public HashSet<WeakReference<StrictResultListener>> weakListeners = new HashSet<>();
    public boolean enabledFlag;
    public boolean started;
    public ScopedTaskBase adapter;
    @Nullable
    public Timer timer;
    public EnvironmentConfig.QualityLevel level;
    public long lastHeartbeatTime;
    /**
     * Timer period in milliseconds, copied from the check loop interval by loadLevelConfig.
     */
    public long intervalMillis;
    public EnvSettings levelConfig;
    @NotNull
    public HashSet<ResultListener> listeners = new HashSet<>();
    /**
     * Added to every logged argument map after the adapter's extras, so its keys win on
     * collisions.
     */
    public final HashMap<String, String> extraArgs = new HashMap<>();

    public final EnvironmentConfig.QualityLevel getDefaultLevel() {
        return EnvironmentConfig.QualityLevel.NORMAL_STANDARD;
    }

    public HeartbeatReporter() {
        // Loading at construction ensures levelConfig is set before startWithLevel configures an
        // adapter with it.
        loadLevelConfig();
    }

    public final void loadLevelConfig() {
        levelConfig = ClassroomSettingsManager.instance.getClassroomCoreSettings().classroomEnvSettings();
        intervalMillis = levelConfig.getCheckLoopInterval();
        enabledFlag = levelConfig.getEnvEnabled();
    }

    public final void start() {
        // Reloads on every call, so a changed interval or enable switch applies to the next start
        // from a stopped state.
        loadLevelConfig();
        // Prevents a second timer while one is running; a disabled setting schedules nothing and
        // leaves the reporter stopped.
        if (!started && enabledFlag) {
            started = true;
            long interval = intervalMillis;
            // Kotlin's timer creates a java.util.Timer on a non-daemon thread, which keeps running
            // until stop cancels it.
            Timer t = TimersKt.timer("", false);
            HeartbeatReporter callback = this;
            // The first run has zero delay and later runs follow a fixed rate of intervalMillis; a
            // period of zero or less makes scheduleAtFixedRate throw IllegalArgumentException.
            t.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    lastHeartbeatTime = System.currentTimeMillis();
                    startWithLevel(level);
                    ScopedTaskBase currentAdapter = adapter;
                    if (currentAdapter != null) {
                        // The anonymous listener routes results, this reporter is the callback,
                        // and the map tags the run as a heartbeat, arriving in onResult as extra.
                        currentAdapter.execute(new StrictResultListener() {
                            @Override
                            public void onReport(@NotNull ReportData result) {
                                // abnormal results go to the strong listeners, normal ones to the weakly held ones
                                if (result.isAbnormal()) {
                                    Iterator<ResultListener> iterator;
                                    // Iterating over a copy made under the lock lets the set
                                    // change while callbacks run without a
                                    // ConcurrentModificationException.
                                    synchronized (getListeners()) {
                                        iterator = new HashSet<>(getListeners()).iterator();
                                    }

                                    while (iterator.hasNext()) {
                                        ResultListener listener = iterator.next();
                                        listener.onReport(result);
                                    }
                                } else {
                                    Iterator<WeakReference<StrictResultListener>> iterator;
                                    synchronized (getWeakListeners()) {
                                        iterator = new HashSet<>(getWeakListeners()).iterator();
                                    }

                                    while (iterator.hasNext()) {
                                        WeakReference<StrictResultListener> reference = iterator.next();
                                        StrictResultListener listener = reference.get();
                                        // The referent may have been garbage collected, in which
                                        // case get returns null and the listener is skipped.
                                        if (listener != null) {
                                            listener.onReport(result);
                                        }
                                    }
                                }

                            }
                        }, callback, MapsKt.mapOf(TuplesKt.to("env_event", "heartbeat")));
                    }
                }
            }, 0L, interval);
            this.timer = t;
        }
    }

    public final void stop() {
        // Cleared first so a later start may schedule again.
        started = false;
        Timer currentTimer = timer;
        if (currentTimer != null) {
            // Cancelling stops future runs; a run already in progress still finishes.
            currentTimer.cancel();
        }
        synchronized (weakListeners) {
            weakListeners.clear();
        }
        synchronized (listeners) {
            listeners.clear();
        }
        ScopedTaskBase currentAdapter = adapter;
        if (currentAdapter != null) {
            currentAdapter.cancel();
        }
    }

    public final void startWithLevel(EnvironmentConfig.QualityLevel level) {
        // Builds an adapter only while none exists, so the level passed on later ticks has no
        // effect.
        if (adapter == null) {
            this.level = level;
            if (this.level == null) {
                this.level = getDefaultLevel();
            }

            ScopedTaskBase created;
            // LOW_STANDARD picks LowStandardAdapter; HIGH_STANDARD, NORMAL_STANDARD and the null
            // fallback all pick NormalStandardAdapter.
            if (this.level == EnvironmentConfig.QualityLevel.LOW_STANDARD) {
                created = new LowStandardAdapter();
            } else {
                created = new NormalStandardAdapter();
            }

            adapter = created;
            created = adapter;
            if (created != null) {
                // Configured with whatever the most recent loadLevelConfig loaded.
                created.configure(levelConfig);
            }
        }
    }

    @Override
    @SuppressLint({"LogUsage"})
    public void onResult(@Nullable ReportData result, @Nullable Map<String, String> extra) {
        HashMap<String, String> args = new HashMap<>();
        // Extras go in first, then extraArgs, so if extra has env_event=heartbeat and extraArgs
        // has env_event=x, the logged value is x.
        if (extra != null) {
            args.putAll(extra);
        }

        if (!extraArgs.isEmpty()) {
            args.putAll(extraArgs);
        }

        Bundle bundle = new Bundle();
        // With a null result the bundle stays empty but is still logged.
        if (result != null) {
            bundle.putString("Category", buildNetworkMetrics(result, args));
            bundle.putString("Metric", buildMemoryMetrics(result));
        }
        RoomLogger.INSTANCE.info("room_quality_reporter", bundle);
    }

    public final String buildNetworkMetrics(ReportData result, HashMap<String, String> extra) {
        Map<String, String> metricArgs = new LinkedHashMap<>();
        metricArgs.putAll(extra);
        // Put after the extras, so it overrides any extra with the same key; a rate that was never
        // supplied appears as -1.
        metricArgs.put("netWorkRate", String.valueOf(result.getNetworkRate()));
        String json = (new JSONObject(metricArgs)).toString();
        return json;
    }

    public final String buildMemoryMetrics(ReportData result) {
        Map<String, String> metricArgs = new LinkedHashMap<>();
        metricArgs.put("free_memory", String.valueOf(result.getFreeMemory()));
        metricArgs.put("used_memory", String.valueOf(result.getUsedMemory()));
        metricArgs.put("total_memory", String.valueOf(result.getTotalMemory()));
        // Formats the percent with at most two decimals and no trailing zeros: cpuUsage 0.4567
        // gives 45.67, and 0.5 gives 50.
        metricArgs.put("cpu_usage", (new DecimalFormat("0.##")).format(result.getCpuUsagePercent()).toString());
        String json = (new JSONObject(metricArgs)).toString();
        return json;
    }

    @NotNull
    public final HashSet<WeakReference<StrictResultListener>> getWeakListeners() {
        return weakListeners;
    }

    @NotNull
    public final HashSet<ResultListener> getListeners() {
        return listeners;
    }

}
