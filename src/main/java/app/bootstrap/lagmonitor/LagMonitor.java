/*
 * Periodically logs how several counters changed since the previous sample: device, mobile and app
 * traffic from TrafficStats, a frame total, a courseware download figure and a ServerTime
 * timestamp. The constructor starts one background thread that calls reportLag and then sleeps
 * intervalSeconds, repeating until stopped is set. Network and frame figures are gathered only
 * while their enabled flags are true. Both flags start false, so by default each event carries
 * just begin_time and end_time.
 */
package app.bootstrap.lagmonitor;

import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Process;

import com.edu.classroom.base.di.ClassroomScope;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.ntp.SntpClient;
import app.thread2.NamedThreadFactory;
import app.courseware.imagepipeline.CoursewareImagePipeline;
import classroom.timing.ServerTime;

@ClassroomScope
public final class LagMonitor {
    @NotNull
    public final FrameCounter frameCollector;
    /**
     * Seconds between reports and the assumed width of each window. It is read again on every
     * cycle, so a new value takes effect at the next sleep.
     */
    public int intervalSeconds;
    public boolean frameStatsEnabled;
    public boolean networkStatsEnabled;
    /**
     * Previous raw readings, one per delta getter; null means there is no baseline yet, so the
     * next call of that getter returns null and stores one.
     */
    public Long lastTotalRxBytes;
    public Long lastTotalTxBytes;
    public Long lastMobileRxBytes;
    public Long lastMobileTxBytes;
    public Long lastAppRxBytes;
    public Long lastAppTxBytes;
    public Long lastKeynoteDownloadSize;
    public Long lastWsReceive;
    public Long lastFrameCount;
    /**
     * Checked before each report; once true, the loop exits when the current sleep ends.
     */
    public boolean stopped;
    /**
     * Only ever written false, in the worker's finally block when the loop ends.
     */
    public boolean running;

    public final void reportLag() {
        long now = SntpClient.getRealTimeMillis();
        Bundle extra = new Bundle();
        // The window is assumed, not measured: with intervalSeconds 2 and now 50_000, begin_time
        // is 48_000 whatever the real gap since the last report.
        extra.putLong("begin_time", now - this.intervalSeconds * 1000);
        extra.putLong("end_time", now);
        // All eight network getters run on each cycle while network stats are enabled, so their
        // baselines advance together even when some results come back null.
        if (this.networkStatsEnabled) {
            Long totalRx = this.getTotalRxDelta();
            Long totalTx = this.getTotalTxDelta();
            Long mobileRx = this.getMobileRxDelta();
            Long mobileTx = this.getMobileTxDelta();
            Long appRx = this.getAppRxDelta();
            Long appTx = this.getAppTxDelta();
            Long keynote = this.getKeynoteDownloadDelta();
            Long wsReceive = this.getWsReceiveDelta();
            // A null delta, from a first sample or a failed read, leaves its key out of the bundle
            // rather than writing a placeholder.
            if (totalRx != null) {
                extra.putLong("device_total_receive", totalRx);
            }

            if (totalTx != null) {
                extra.putLong("device_total_send", totalTx);
            }

            if (mobileRx != null) {
                extra.putLong("device_mobile_receive", mobileRx);
            }

            if (mobileTx != null) {
                extra.putLong("device_mobile_send", mobileTx);
            }

            if (appRx != null) {
                extra.putLong("app_total_receive", appRx);
            }

            if (appTx != null) {
                extra.putLong("app_total_send", appTx);
            }

            if (keynote != null) {
                extra.putLong("keynote_download_size", keynote);
            }

            if (wsReceive != null) {
                extra.putLong("ws_receive", wsReceive);
            }
        }

        if (this.frameStatsEnabled) {
            Long frameCount = this.getFrameCountDelta();
            if (frameCount != null) {
                extra.putLong("frame_count", frameCount);
            }
        }

        LagMonitorLogger.INSTANCE.info("schedule_lag", extra);
    }

    // Each delta getter returns the change since its previous call, or null when there is no earlier value.
    public final Long getAppRxDelta() {
        // rx stays null if the TrafficStats call throws. The else branch then clears the baseline,
        // so the next good read only re-seeds it and returns null.
        Long rx = null;

        try {
            rx = TrafficStats.getUidRxBytes(Process.myUid());
        } catch (Exception ignored) {
        }

        Long result;
        if (this.lastAppRxBytes != null && rx != null) {
            long current = rx;
            Long previous = this.lastAppRxBytes;
            // previous is non-null inside this branch, so the 0L fallback is never used. Example:
            // previous 1_000 and current 1_500 give 500; the result is not clamped, so a counter
            // that drops yields a negative delta.
            long delta = current - (previous != null ? previous : 0L);
            this.lastAppRxBytes = rx;
            result = delta;
        } else {
            this.lastAppRxBytes = rx;
            result = null;
        }

        return result;
    }

    /**
     * Same baseline rules as getAppRxDelta, for bytes sent by this app's UID.
     */
    public final Long getAppTxDelta() {
        Long tx = null;

        try {
            tx = TrafficStats.getUidTxBytes(Process.myUid());
        } catch (Exception ignored) {
        }

        Long result;
        if (this.lastAppTxBytes != null && tx != null) {
            long current = tx;
            Long previous = this.lastAppTxBytes;
            long delta = current - (previous != null ? previous : 0L);
            this.lastAppTxBytes = tx;
            result = delta;
        } else {
            this.lastAppTxBytes = tx;
            result = null;
        }

        return result;
    }

    /**
     * Same rules, for bytes received over mobile networks by the whole device.
     */
    public final Long getMobileRxDelta() {
        Long rx = null;

        try {
            rx = TrafficStats.getMobileRxBytes();
        } catch (Exception ignored) {
        }

        Long result;
        if (this.lastMobileRxBytes != null && rx != null) {
            long current = rx;
            Long previous = this.lastMobileRxBytes;
            long delta = current - (previous != null ? previous : 0L);
            this.lastMobileRxBytes = rx;
            result = delta;
        } else {
            this.lastMobileRxBytes = rx;
            result = null;
        }

        return result;
    }

    /**
     * Same rules, for bytes sent over mobile networks by the whole device.
     */
    public final Long getMobileTxDelta() {
        Long tx = null;

        try {
            tx = TrafficStats.getMobileTxBytes();
        } catch (Exception ignored) {
        }

        Long result;
        if (this.lastMobileTxBytes != null && tx != null) {
            long current = tx;
            Long previous = this.lastMobileTxBytes;
            long delta = current - (previous != null ? previous : 0L);
            this.lastMobileTxBytes = tx;
            result = delta;
        } else {
            this.lastMobileTxBytes = tx;
            result = null;
        }

        return result;
    }

    /**
     * Same rules, for bytes received by the whole device over all interfaces.
     */
    public final Long getTotalRxDelta() {
        Long rx = null;

        try {
            rx = TrafficStats.getTotalRxBytes();
        } catch (Exception ignored) {
        }

        Long result;
        if (this.lastTotalRxBytes != null && rx != null) {
            long current = rx;
            Long previous = this.lastTotalRxBytes;
            long delta = current - (previous != null ? previous : 0L);
            this.lastTotalRxBytes = rx;
            result = delta;
        } else {
            this.lastTotalRxBytes = rx;
            result = null;
        }

        return result;
    }

    /**
     * Same rules, for bytes sent by the whole device over all interfaces.
     */
    public final Long getTotalTxDelta() {
        Long tx = null;

        try {
            tx = TrafficStats.getTotalTxBytes();
        } catch (Exception ignored) {
        }

        Long result;
        if (this.lastTotalTxBytes != null && tx != null) {
            long current = tx;
            Long previous = this.lastTotalTxBytes;
            long delta = current - (previous != null ? previous : 0L);
            this.lastTotalTxBytes = tx;
            result = delta;
        } else {
            this.lastTotalTxBytes = tx;
            result = null;
        }

        return result;
    }

    /**
     * This read cannot fail, so once a baseline exists it is never cleared. Example: previous 120
     * and current 240 give 120 frames for the interval.
     */
    public final Long getFrameCountDelta() {
        long frameCount = this.frameCollector.getFrameCount();
        Long previous = this.lastFrameCount;
        Long result;
        if (previous == null) {
            this.lastFrameCount = frameCount;
            result = null;
        } else {
            long delta = frameCount - (previous != null ? previous : 0L);
            this.lastFrameCount = frameCount;
            result = delta;
        }

        return result;
    }

    /**
     * Samples getDownloadInfoCount() with the same first-call-null rule; the difference is
     * reported as keynote_download_size.
     */
    public final Long getKeynoteDownloadDelta() {
        long totalDownloadSize = CoursewareImagePipeline.INSTANCE.getDownloadInfoCount();
        Long previous = this.lastKeynoteDownloadSize;
        Long result;
        if (previous == null) {
            this.lastKeynoteDownloadSize = totalDownloadSize;
            result = null;
        } else {
            long delta = totalDownloadSize - (previous != null ? previous : 0L);
            this.lastKeynoteDownloadSize = totalDownloadSize;
            result = delta;
        }

        return result;
    }

    /**
     * Reports how far the ServerTime timestamp moved between samples; e.g. 5_000 then 7_000 gives
     * 2_000.
     */
    public final Long getWsReceiveDelta() {
        long wsReceive = ServerTime.instance.getTimestamp();
        Long previous = this.lastWsReceive;
        Long result;
        if (previous == null) {
            this.lastWsReceive = wsReceive;
            result = null;
        } else {
            long delta = wsReceive - (previous != null ? previous : 0L);
            this.lastWsReceive = wsReceive;
            result = delta;
        }

        return result;
    }

    /**
     * Constructing a LagMonitor starts reporting at once, and the first reportLag runs without
     * waiting for a sleep.
     */
    @Inject
    public LagMonitor(@NotNull FrameCounter frameCollector) {
        Intrinsics.checkParameterIsNotNull(frameCollector, "frameCollector");
        this.frameCollector = frameCollector;
        this.intervalSeconds = 2;
        // A single named thread runs the loop, so reports never overlap.
        ExecutorService executorService = Executors.newSingleThreadExecutor(new NamedThreadFactory("LagMonitor"));
        Intrinsics.checkExpressionValueIsNotNull(executorService, "Executors.newSingleThrea\u2026eadFactory(\"LagMonitor\"))");

        // Reports lag stats every intervalSeconds until stopped.
        executorService.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // stopped is read once per cycle, so after it is set up to one full sleep may
                    // pass before the loop exits. The real period is the interval plus the time
                    // reportLag takes.
                    while (!LagMonitor.this.stopped) {
                        LagMonitor.this.reportLag();
                        Thread.sleep(LagMonitor.this.intervalSeconds * 1000L);
                    }
                } catch (InterruptedException e) {
                    // An interrupt during sleep ends the loop for good rather than skipping one
                    // cycle.
                    e.printStackTrace();
                } finally {
                    LagMonitor.this.running = false;
                }
            }
        });
    }
}
