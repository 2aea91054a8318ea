package app.jalvonia.core.base.util;

import android.content.Context;

/**
 * Keeps the click-read pages' time in use: each page saves its running total (milliseconds) when
 * it pauses, under its class name.
 */
public final class DurationUtil {
    private static final String PREFS = "jalvonia_duration";

    private DurationUtil() {
    }

    public static void save(Context context, long duration) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong(context.getClass().getName(), duration).apply();
    }

    public static long get(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(context.getClass().getName(), 0L);
    }
}
