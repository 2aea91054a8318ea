/*
 * Holds launch state in static fields, so every instance, including INSTANCE, reads and writes the
 * same values process-wide. The instance methods are plain getters and setters over those fields.
 * enabled starts as true and the other fields start at false or 0. launchDuration has a getter but
 * no setter here.
 */
package app.startup3;

/**
 * 启动过程中共享的状态
 */
public final class LaunchState {

    public static final LaunchState INSTANCE = new LaunchState();

    public static long launchTime;
    public static long launchDuration;
    public static boolean foreground;
    public static boolean enabled = true;
    public static boolean warmStart;

    public void setLaunchTime(long time) {
        launchTime = time;
    }

    public long getLaunchTime() {
        return launchTime;
    }

    public long getLaunchDuration() {
        return launchDuration;
    }

    public boolean isForeground() {
        return foreground;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setForeground(boolean value) {
        foreground = value;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public void setWarmStart(boolean value) {
        warmStart = value;
    }

    public boolean isWarmStart() {
        return warmStart;
    }
}
