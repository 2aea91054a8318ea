/*
 * Holds the impression state for one view: its settings, a stopwatch and a session of recorded
 * visible stretches. A watcher drives it, calling startOrResume when the view becomes visible and
 * recordDuration when it is hidden. setPaused and setEnabled decide whether visibility is
 * evaluated at all. The first startOrResume clears any session and starts the stopwatch, and later
 * calls only resume it, so the session keeps adding stretches until clearSession.
 */
package app.impression2;

import android.os.SystemClock;

import com.bytedance.article.common.impression.ImpressionManager;

import java.util.ArrayList;
import java.util.List;

public class ImpressionTracker {

    /**
     * Collects settings through chained setters; fields left unset stay zero, which means no
     * minimum duration, an immediate confirmation and no visible-ratio check.
     */
    public static class ImpressionTrackerBuilder {
        public long minDuration;
        public long delayMillis;
        public float visibleRatio;
        public
        @ImpressionManager.MonitorLevel
        int monitorLevel = 0;
        public boolean recording;
        public ImpressionReporter reporter;
        public ImpressionVisibilityListener visibilityListener;

        public ImpressionTrackerBuilder setMinDuration(long minDuration) {
            this.minDuration = minDuration;
            return this;
        }

        public ImpressionTrackerBuilder setDelayMillis(long delayMillis) {
            this.delayMillis = delayMillis;
            return this;
        }

        public ImpressionTrackerBuilder setVisibleRatio(float ratio) {
            this.visibleRatio = ratio;
            return this;
        }

        public ImpressionTrackerBuilder setMonitorLevel(@ImpressionManager.MonitorLevel int monitorLevel) {
            this.monitorLevel = monitorLevel;
            return this;
        }

        public ImpressionTrackerBuilder setRecording(boolean recording) {
            this.recording = recording;
            return this;
        }

        public ImpressionTrackerBuilder setReporter(ImpressionReporter reporter) {
            this.reporter = reporter;
            return this;
        }

        public ImpressionTrackerBuilder setVisibilityListener(ImpressionVisibilityListener visibilityListener) {
            this.visibilityListener = visibilityListener;
            return this;
        }

        /**
         * Each call creates a new tracker, so one builder can produce several trackers with the
         * same settings.
         */
        public ImpressionTracker build() {
            ImpressionTracker tracker = new ImpressionTracker();
            tracker.setMinDuration(minDuration);
            tracker.setDelayMillis(delayMillis);
            tracker.setVisibleRatio(visibleRatio);
            tracker.setMonitorLevel(monitorLevel);
            tracker.setRecording(recording);
            tracker.setReporter(reporter);
            tracker.setVisibilityListener(visibilityListener);
            return tracker;
        }
    }

    /**
     * Minimum duration for one impression.
     * If certain impression duration is not greater than {@code minDuration}, ignore it.
     */
    public long minDuration;
    /**
     * Delay to determine whether view is visible.
     */
    public long delayMillis;
    /**
     * View visible ratio, used for partially visible.
     */
    public float visibleRatio;
    /**
     * Monitor level deciding when the watcher checks visibility.
     */
    public
    @ImpressionManager.MonitorLevel
    int monitorLevel = 0;
    /**
     * If true, visible durations are recorded into the session.
     */
    public boolean recording = false;
    /**
     * Whether the reporter has already been notified.
     */
    public boolean notified = false;

    /**
     * The watcher calls this each time it confirms visibility; having a reporter also keeps the
     * tracker enabled after that confirmation.
     */
    public ImpressionReporter reporter;
    /**
     * Created lazily by the first stretch that passes the minimum duration; null before that and
     * again after clearSession.
     */
    public ImpressionSession session;
    public ImpressionVisibilityListener visibilityListener;

    /**
     * Times the current visible stretch; the first startOrResume starts it and later calls resume
     * it.
     */
    public Stopwatch stopwatch = new Stopwatch();

    /**
     * Flag to indicate if tracker is paused. When paused, we do not calculate
     * duration.
     */
    public boolean paused = false;
    /**
     * If view is enabled. Disabled once nothing needs further visibility updates.
     */
    public boolean enabled = true;
    /**
     * Flag to indicate if tracker has been started.
     */
    public boolean started;

    public ImpressionTracker() {
    }

    /**
     * The duration must be strictly greater than the minimum, and a negative minimum counts as 0;
     * e.g. minDuration 500 rejects 500 and accepts 501, and a 0 ms stretch never counts.
     */
    public final boolean exceedsMinDuration(long duration) {
        return duration > Math.max(0, minDuration);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public boolean isTimerRunning() {
        return this.stopwatch.isRunning();
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * A stop while the stopwatch is not running yields 0, which never passes exceedsMinDuration,
     * so that call adds no entry.
     */
    public void recordDuration() {
        long duration = stopwatch.stop();
        if (exceedsMinDuration(duration)) {
            ensureSession();
            session.durations.add(duration);

            // Keeps the longest stretch and the sum alongside the list; e.g. stretches of 300 and
            // 800 give a max of 800 and a total of 1100.
            session.maxDuration = Math.max(duration, session.maxDuration);
            session.totalDuration += duration;
        }
    }

    public void clearSession() {
        session = null;
    }

    public void resumeTimer() {
        this.stopwatch.resume();
    }

    /**
     * The started flag is never reset here, so every visible stretch after the first resumes
     * timing and adds to the same session.
     */
    public void startOrResume() {
        if (started) {
            resumeTimer();
        } else {
            clearSession();
            this.stopwatch.start();
            started = true;
        }
    }

    /**
     * startTime is taken when the first kept stretch is recorded, which is the end of that stretch
     * and not the moment viewing began.
     */
    public final void ensureSession() {
        if (session == null) {
            session = new ImpressionSession();
            session.startTime = SystemClock.elapsedRealtime();
        }
    }

    public void setVisibleRatio(float visibleRatio) {
        this.visibleRatio = visibleRatio;
    }

    public void setMinDuration(long minDuration) {
        this.minDuration = minDuration;
    }

    public ImpressionSession getSession() {
        return session;
    }

    /**
     * The watcher checks this before evaluating visibility; it is false while paused or after the
     * tracker has been disabled.
     */
    public boolean canRecord() {
        return enabled && !paused;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setReporter(ImpressionReporter reporter) {
        this.reporter = reporter;
    }

    public void setVisibilityListener(ImpressionVisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public void setMonitorLevel(@ImpressionManager.MonitorLevel int monitorLevel) {
        this.monitorLevel = monitorLevel;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Holds each kept stretch in milliseconds, in recording order, together with their maximum and
     * their sum.
     */
    public static class ImpressionSession {
        public List<Long> durations = new ArrayList<>();
        public long startTime;
        public long maxDuration;
        public long totalDuration;
    }
}
