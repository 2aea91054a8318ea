/*
 * Wall-clock time in milliseconds, the clock behind most channel monitor timings.
 */
package edu.talletra.monitor;

public class TimeUtil {
    public static long now() {
        return System.currentTimeMillis();
    }
}
