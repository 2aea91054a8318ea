/*
 * Turns durations and millisecond timestamps into display strings. formatDuration gives
 * clock-style text and formatMinutesSeconds gives minute/second text with Chinese units.
 * formatTime and formatRelativeTime use a shorter date format when the timestamp falls in the
 * current year, which they check by comparing formatYear strings.
 */
package app.ui.ext.time

import java.text.SimpleDateFormat
import java.util.Locale

object TimeFormatter {

  /**
   * The two shared formatters are built with the default locale and reused by formatTime.
   */
  private val FORMAT_Y_M_D = SimpleDateFormat("yy-M-d HH:mm")
  private val FORMAT_M_D = SimpleDateFormat("M-d HH:mm")

  fun formatDuration(durationMs: Long?): String {
    durationMs ?: return ""
    val builder = StringBuilder()
    // Integer division truncates to whole seconds, so 999 ms counts as 0 and gives "00:00", which
    // then becomes "0:00".
    val durationSec = durationMs / 1000
    when {
      durationSec <= 0 -> {
        builder.append("00:00")
      }
      durationSec < 60 -> {
        builder.append(String.format(Locale.getDefault(), "00:%02d", durationSec % 60))
      }
      durationSec < 3600 -> {
        builder.append(
          String.format(
            Locale.getDefault(), "%02d:%02d",
            durationSec / 60, durationSec % 60
          )
        )
      }
      else -> {
        builder.append(
          String.format(
            Locale.getDefault(),
            "%02d:%02d:%02d",
            durationSec / 3600,
            durationSec % 3600 / 60,
            durationSec % 60
          )
        )
      }
    }
    // Drops one leading zero: 75 s gives "01:15", which becomes "1:15"; 3725 s gives "01:02:05",
    // which becomes "1:02:05"; 36000 s stays "10:00:00".
    return if (builder.toString().startsWith("0")) builder.toString().substring(1, builder.toString().length) else builder.toString()
  }

  fun formatMinutesSeconds(durationSec: Long?): String {
    durationSec ?: return ""
    val builder = StringBuilder()
    when {
      durationSec <= 0 -> {
        builder.append("0秒")
      }
      else -> {
        // 125 gives "2分钟5秒". A zero part is omitted, so 120 gives "2分钟" and 5 gives "5秒".
        val minutes = durationSec / 60
        val seconds = durationSec % 60
        if (minutes > 0) {
          builder.append("${minutes}分钟")
        }
        if (seconds > 0) {
          builder.append("${seconds}秒")
        }
      }
    }
    return builder.toString()
  }

  /**
   * The send time of a message, in millis: "M-d HH:mm" within the current year, "yy-M-d HH:mm"
   * otherwise (the two formats above).
   */
  fun formatTime(time: Long): String {
    // Both years come from four-digit "yyyy" strings, so a 2-digit year prefix appears only for
    // timestamps outside the current year.
    return if (formatYear(System.currentTimeMillis(), Locale.CHINA) == formatYear(time, Locale.CHINA)) {
      FORMAT_M_D.format(time)
    } else {
      FORMAT_Y_M_D.format(time)
    }
  }

  fun formatYearMonthDay(time: Long): String {
    return SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(time)
  }

  fun formatRelativeTime(time: Long): String {
    return if (formatYear(System.currentTimeMillis(), Locale.CHINA) == formatYear(time, Locale.CHINA)) {
      SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(time)
    } else {
      SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(time)
    }
  }

  fun formatYear(time: Long, locale: Locale): String {
    // Creates a new formatter on each call and uses the default time zone.
    return SimpleDateFormat("yyyy", locale).format(time)
  }
}
