/*
 * Formats a count of seconds as a zero-padded clock string, showing hours only when the duration
 * reaches one hour.
 */
package app.onlineclass.studyroom;

import org.jetbrains.annotations.NotNull;

public final class TimeFormatUtils {
    public static final TimeFormatUtils INSTANCE;

    /**
     * 将秒数格式化为 HH:mm:ss，不足一小时时为 mm:ss
     */
    @NotNull
    public final String formatDuration(long seconds) {
        // Zero or negative durations give "00:00".
        if (seconds <= 0L) {
            return "00:00";
        }

        long hours = seconds / 3600L;
        // Minutes are what remains after whole hours, so 3725 seconds gives "01:02:05" and 125
        // seconds gives "02:05".
        long minutes = hours > 0L ? (seconds - hours * 3600L) / 60L : seconds / 60L;
        long leftSeconds = seconds % 60L;

        // Hour counts of 100 or more are printed in full, so 360000 seconds gives "100:00:00".
        String timeStr = hours >= 10L ? String.valueOf(hours) : "0" + hours;
        String minuteStr = minutes >= 10L ? String.valueOf(minutes) : "0" + minutes;
        String secondStr = leftSeconds >= 10L ? String.valueOf(leftSeconds) : "0" + leftSeconds;

        return hours > 0L ? timeStr + ":" + minuteStr + ":" + secondStr : minuteStr + ":" + secondStr;
    }

    private TimeFormatUtils() {
    }

    static {
        TimeFormatUtils instance = new TimeFormatUtils();
        INSTANCE = instance;
    }
}
