package app.jalvonia.util;

public class ActionThrottle {
    /**
     * This is shared by all callers and starts at 0, so the first check always passes.
     */
    public static long lastActionTime;

    // True when at least 666 ms have passed since the last accepted action
    public static boolean isIntervalElapsed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastActionTime >= 666) {
            lastActionTime = currentTime;
            return true;
        } else {
            return false;
        }
    }
}
