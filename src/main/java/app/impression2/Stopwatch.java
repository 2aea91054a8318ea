/*
 * Measures the current running stretch with elapsedRealtime, which is not affected by wall-clock
 * changes.
 */
package app.impression2;

import android.os.SystemClock;

public class Stopwatch {
    public long startedAt;
    public long resumedAt;
    public boolean running;

    public boolean isRunning() {
        return running;
    }

    /**
     * Measures from the last resume, not from start, and returns 0 if already stopped; e.g.
     * resumed at 1000 and stopped at 1600 gives 600.
     */
    public long stop() {
        if (running) {
            running = false;
            return SystemClock.elapsedRealtime() - resumedAt;
        }
        return 0;
    }

    public final void reset() {
        running = false;
        resumedAt = 0L;
        startedAt = 0L;
    }

    public void resume() {
        if (!running) {
            running = true;
            resumedAt = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Sets both marks to the same moment, so the first stop measures from start.
     */
    public void start() {
        reset();
        running = true;
        startedAt = SystemClock.elapsedRealtime();
        resumedAt = startedAt;
    }

}
