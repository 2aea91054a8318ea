/*
 * Checks whether two instants, given as epoch milliseconds or Dates, fall on the same calendar
 * day.
 */
package app.onlineclass.studyroom;

import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

/**
 * ClassName: DateUtils
 * describe: 时间工具类
 */
public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();
    
    private DateUtils() {
    }
    
    /**
     * 是否是同一天
     */
    public final boolean isSameDay(long l, long r) {
        // Wraps each millisecond value in a Date and delegates to the Date overload.
        return this.isSameDay(new Date(l), new Date(r));
    }

    public final boolean isSameDay(@NotNull Date l, @NotNull Date r) {
        // Calendar.getInstance uses the default time zone, so days begin at local midnight.
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(l);
        cal2.setTime(r);
        // 6 = DAY_OF_YEAR, 1 = YEAR
        boolean sameDay = cal1.get(6) == cal2.get(6) && cal1.get(1) == cal2.get(1);
        // January 1 of two different years both give day-of-year 1, so the year check is needed to
        // tell them apart.
        return sameDay;
    }

}
