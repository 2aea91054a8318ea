package webx.context.holder;

import android.os.SystemClock;

import java.util.ArrayDeque;

/**
 * Times the extension chains the extendable clients run: begin and end bracket one dispatch (they
 * nest), and the time spent inside the outermost brackets adds up per thread.
 */
public class PerformanceTracer {

    public static final ThreadLocal<PerformanceTracer> tracers = new ThreadLocal<PerformanceTracer>() {
        @Override
        public PerformanceTracer initialValue() {
            return new PerformanceTracer();
        }
    };

    public final ArrayDeque<Long> starts = new ArrayDeque<>();
    public long totalMillis;

    public static PerformanceTracer get() {
        return tracers.get();
    }

    public void begin() {
        starts.push(SystemClock.uptimeMillis());
    }

    /**
     * An end without a begin is ignored.
     */
    public void end() {
        Long start = starts.poll();
        if (start != null && starts.isEmpty()) {
            totalMillis += SystemClock.uptimeMillis() - start;
        }
    }

    public long getTotalMillis() {
        return totalMillis;
    }
}
