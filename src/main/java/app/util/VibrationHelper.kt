/*
 * Plays a single, non-repeating vibration waveform through the application's system Vibrator,
 * choosing VibrationEffect on API 26+ and the older pattern call below that.
 */
package app.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.fenrozo.common.utility.context.BaseApplication

object VibrationHelper {

    fun vibrate(pattern: LongArray) {
        val vibrator = BaseApplication.instance.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The pattern alternates off and on durations in milliseconds, starting with a delay;
            // -1 means no repeat.
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
        } else {
            vibrator.vibrate(pattern, -1)
        }
    }

    fun vibrateDefault() {
        // No delay, buzz 500 ms, pause 500 ms, buzz 500 ms: two pulses over 1.5 s.
        vibrate(longArrayOf(0, 500, 500, 500))
    }
}
