/*
 * Formats a start time as a short label relative to today and tests whether a millisecond
 * timestamp falls on today or tomorrow. The day tests format both times with the yyyy-MM-dd
 * pattern in the default time zone and compare the strings, so times are matched by calendar day
 * rather than by a 24-hour window.
 */
package app.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Intro:     时间格式化
 */
public final class TimeFormatter {

    @NotNull
    public static final app.util.TimeFormatter instance;

    @SuppressLint({"SimpleDateFormat"})
    @NotNull
    public final String formatStartTime(long time) {

        Date date = new Date(time);

        String text;
        // Tomorrow is checked before today, and times on neither day get month and day in the
        // label. Example: a time at 14:30 tomorrow becomes 明天14:30开始.
        if (this.isTomorrow(time)) {
            text = "明天" + (new SimpleDateFormat("HH:mm")).format(date) + "开始";
            return text;
        } else if (this.isToday(time)) {
            text = "今天" + (new SimpleDateFormat("HH:mm")).format(date) + "开始";
            return text;
        } else {
            text = (new SimpleDateFormat("MM月dd日HH:mm")).format(date) + "开始";
            return text;
        }

    }

    public final boolean isToday(long time) {
        Date date = new Date(time);
        return this.isSameDayFormat(date, "yyyy-MM-dd");
    }

    @SuppressLint({"SimpleDateFormat"})
    public final boolean isTomorrow(long time) {
        // A zero timestamp is treated as unset and is never tomorrow.
        if (time == 0L) {
            return false;
        } else {
            String format = "yyyy-MM-dd";
            // A new SimpleDateFormat is made per call because the class is not thread-safe and
            // cannot be shared between callers.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            String date1Text = simpleDateFormat.format(new Date(time));
            Date date2 = new Date();
            Calendar calendar = Calendar.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
            calendar.setTime(date2);
            int i = 5;
            // Moves the current time forward by one unit of the calendar field in i; tomorrow
            // matches when both formatted days are equal.
            calendar.add(i, 1);
            String date2Text = simpleDateFormat.format(calendar.getTime());
            return Intrinsics.areEqual(date1Text, date2Text);
        }
    }

    @SuppressLint({"SimpleDateFormat"})
    public final boolean isSameDayFormat(Date date, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        String dateText1 = simpleDateFormat.format(date);
        String dateText2 = simpleDateFormat.format(new Date());
        return Intrinsics.areEqual(dateText1, dateText2);
    }

    static {
        app.util.TimeFormatter formatter = new app.util.TimeFormatter();
        instance = formatter;
    }
}
