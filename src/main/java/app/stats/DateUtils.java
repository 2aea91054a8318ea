/*
 * Day arithmetic in the device's default time zone for the activity statistics. startOfDay and
 * endOfDay clamp a millisecond time to 00:00:00.000 and 23:59:59.999 of its local day. isSameDay
 * compares yyyy-MM-dd strings from one shared formatter. isWithinThreeMinutes is the 180000 ms
 * merge window used across the package.
 */
package app.stats;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public final String formatDate(long timestamp) {
        String format = dateFormat.format(new Date(timestamp));
        Intrinsics.checkExpressionValueIsNotNull(format, "dateFormat.format(Date(timestamp))");
        return format;
    }

    public final long startOfDay(long timestamp) {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "c");
        instance.setTimeInMillis(timestamp);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTimeInMillis();
    }

    public final long endOfDay(long timestamp) {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "c");
        instance.setTimeInMillis(timestamp);
        // Fields 11 to 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
        instance.set(11, 23);
        instance.set(12, 59);
        instance.set(13, 59);
        instance.set(14, 999);
        return instance.getTimeInMillis();
    }

    public final boolean isBeforeToday(long timestamp) {
        return timestamp < startOfDay(System.currentTimeMillis());
    }

    /**
     * True only at exactly 23:59:59.999 local time; one millisecond earlier or later gives false.
     */
    public final boolean isEndOfDay(long timestamp) {
        return endOfDay(timestamp) == timestamp;
    }

    /**
     * Mask bit 1 replaces the timestamp with the current time.
     */
    public static long startOfDay$default(DateUtils dateUtils, long timestamp, int mask, Object marker) {
        if ((mask & 1) != 0) {
            timestamp = System.currentTimeMillis();
        }
        return dateUtils.startOfDay(timestamp);
    }

    public final long endOfYesterday() {
        // Today's midnight minus 1 ms, which is yesterday's endOfDay value.
        return startOfDay$default(this, 0, 1, null) - ((long) 1);
    }

    public final boolean isWithinThreeMinutes(long timestamp1, long timestamp2) {
        // Symmetric and inclusive: times exactly 180000 ms apart, in either direction, still
        // count.
        return Math.abs(timestamp1 - timestamp2) <= 180000;
    }

    public final boolean isSameDay(long timestamp1, long timestamp2) {
        return Intrinsics.areEqual(formatDate(timestamp1), formatDate(timestamp2));
    }
}
