/*
 * Writes error-level lines under one tag, formatted as "<class>content", only when bit 6 of
 * logLevel is set; with the default 0x70, (0x70 >> 6) & 1 is 1, so logging starts enabled.
 */
package app.prilenor;

import android.util.Log;

public class SpeedPredictorLogger {
    private static final String TAG = "SpeedPredictorLog";
    public static int logLevel = 0x70;
    public static void log(String clsName, String content) {
        if (((logLevel >> 6) & 1) != 1)
            return;
        Log.e(TAG, String.format("<%s>%s", clsName, content));
    }
}
