/*
 * Stateless helpers, reached through the single INSTANCE. They turn second counts into clock-style
 * text or Chinese hour-and-minute text, format an epoch-millisecond time as a 24-hour clock, and
 * test whether a time falls on today's date. The clock and date work uses the device's default
 * locale, calendar and time zone.
 */
package app.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TimeFormatter {

   @NotNull
   public static final TimeFormatter INSTANCE = new TimeFormatter();

   @NotNull
   public final String formatDuration(long seconds) {
      // Zero and negative counts both give the all-zero clock.
      if(seconds <= 0L) {
         return "00:00:00";
      } else {
         long secondsPerHour = 3600L;
         long hours = seconds / secondsPerHour;
         long remaining;
         if(hours > 0L) {
            remaining = seconds - secondsPerHour * hours;
         } else {
            remaining = seconds;
         }

         long minutes = remaining / 60L;
         // Taking seconds % 60 of the full count equals taking it of remaining, since an hour is a
         // whole number of minutes; for example, 3725 gives hours 1, minutes 2, seconds 5 and
         // "01:02:05".
         long restSeconds = seconds % 60L;
         String hourText;
         // Only values below 10 get a leading zero, so hour counts of 100 or more print in full;
         // for example, 360000 gives "100:00:00".
         if(hours >= 10L) {
            hourText = String.valueOf(hours);
         } else {
            hourText = "0" + hours;
         }

         String minuteText;
         if(minutes >= 10L) {
            minuteText = String.valueOf(minutes);
         } else {
            minuteText = "0" + minutes;
         }

         String secondText;
         if(restSeconds >= 10L) {
            secondText = String.valueOf(restSeconds);
         } else {
            secondText = "0" + restSeconds;
         }

         return hourText + ':' + minuteText + ':' + secondText;
      }
   }

   @NotNull
   public final String formatDurationText(long seconds) {
      if(seconds <= 0L) {
         return "00 分钟";
      } else {
         long secondsPerHour = 3600L;
         long hours = seconds / secondsPerHour;
         long remaining;
         if(hours > 0L) {
            remaining = seconds - secondsPerHour * hours;
         } else {
            remaining = seconds;
         }

         // Leftover seconds are dropped, so 119 seconds shows as 1 minute.
         long minutes = remaining / 60L;
         String hourText;
         if(hours >= 10L) {
            hourText = hours + " 小时";
         } else {
            hourText = hours + " 小时";
         }

         // minutes are only zero-padded when no hour part is shown
         String minuteText;
         if(minutes >= 10L) {
            minuteText = minutes + " 分钟";
         } else if(hours > 0L) {
            minuteText = minutes + " 分钟";
         } else {
            minuteText = "0" + minutes + " 分钟";
         }

         // For example, 3725 gives "1 小时 2 分钟", 300 gives "05 分钟" and 59 gives "00 分钟".
         return hours > 0L ? hourText + ' ' + minuteText : minuteText;
      }
   }

   @NotNull
   public final String formatClock(long messageTime) {
      // A new formatter is built on every call; HH gives 24-hour time, so 1:05 pm local time
      // prints "13:05".
      String text = (new SimpleDateFormat("HH:mm", Locale.getDefault())).format(new Date(messageTime));
      Intrinsics.checkExpressionValueIsNotNull(text, "dateFormatter.format(Date(messageTime))");
      return text;
   }

   public final boolean isSameDay(long time) {
      Calendar now = Calendar.getInstance();
      Intrinsics.checkExpressionValueIsNotNull(now, "this");
      now.setTimeInMillis(System.currentTimeMillis());
      Calendar target = Calendar.getInstance();
      Intrinsics.checkExpressionValueIsNotNull(target, "this");
      target.setTimeInMillis(time);
      // Fields 1 and 6 are Calendar.YEAR and Calendar.DAY_OF_YEAR, so both the year and the day
      // number must match, in the default time zone.
      return now.get(1) == target.get(1) && target.get(6) == now.get(6);
   }
}
