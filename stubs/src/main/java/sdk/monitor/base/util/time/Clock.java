package sdk.monitor.base.util.time;

/**
 * Stand-in for the APM SDK's clock (performance monitoring, served by no registry): the wall
 * clock in milliseconds.
 */
public final class Clock {
    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
