package app.jalvonia.sdk.core.util;

import android.content.Context;

/**
 * Time spent on the click-read web practice pages: the word practice (first type) and the character
 * practice (second type), each added up in milliseconds.
 */
public final class TimeStats {
    private static final String PREFS = "jalvonia_time_stats";

    private TimeStats() {
    }

    public static void recordFirstType(Context context, long millis) {
        add(context, "first", millis);
    }

    public static void recordSecondType(Context context, long millis) {
        add(context, "second", millis);
    }

    public static long get(Context context, String type) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(type, 0L);
    }

    private static void add(Context context, String type, long millis) {
        if (millis <= 0) {
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong(type, get(context, type) + millis).apply();
    }
}
